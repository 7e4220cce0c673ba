/*
 * Returns the shared LinkQr$$serializer instance for LinkQr.
 */
package app.sync2;

import org.lordalix.mobile_app.repo.LinkQr$$serializer;

public final class LinkQrCompanion {
    public final a9.a_2 serializer() {
        return LinkQr$$serializer.INSTANCE;
    }
}
