/*
 * Behaves the same as NowInstantFunction: it describes Instant.now with arity 0 and a JVM
 * signature, and a returns the current Instant each time it is called.
 */
package app.sync2;

import java.time.Instant;

public final class NowInstantReference extends g8.i_2 implements f8.a_2 {
    public static final NowInstantReference nowFunction = new NowInstantReference(0, Instant.class, "now", "now()Ljava/time/Instant;", 0);

    @Override
    public final Object a() {
        return Instant.now();
    }

    public NowInstantReference(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
