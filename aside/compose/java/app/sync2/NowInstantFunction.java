/*
 * Describes Instant.now by arity 0, owner class, name and JVM signature. Its a method returns
 * Instant.now() on each call, and nowFunction is the shared instance.
 */
package app.sync2;

import java.time.Instant;

public final class NowInstantFunction extends g8.i_2 implements f8.a_2 {
    public static final NowInstantFunction nowFunction = new NowInstantFunction(0, Instant.class, "now", "now()Ljava/time/Instant;", 0);

    @Override
    public final Object a() {
        return Instant.now();
    }

    public NowInstantFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
