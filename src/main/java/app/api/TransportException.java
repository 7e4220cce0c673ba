/*
 * An IOException that requires a non-null message and carries the IOException it wraps as its
 * cause.
 */
package app.api;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

public final class TransportException extends IOException {

    public TransportException(String message, IOException cause) {
        super(message, cause);
        Intrinsics.checkNotNullParameter(message, "message");
    }
}
