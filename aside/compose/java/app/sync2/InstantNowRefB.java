/*
 * A no-argument function object whose a() returns Instant.now(), with a shared INSTANCE that
 * records the owner Instant, the name now and its signature.
 */
package app.sync2;

import java.time.Instant;

public final class InstantNowRefB extends g8.i_2 implements f8.a_2 {

    public static final InstantNowRefB INSTANCE = new InstantNowRefB(0, Instant.class, "now", "now()Ljava/time/Instant;", 0);

    public InstantNowRefB(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    /**
     * A fresh reading on every call; nothing is stored between calls.
     */
    public final Object a() {
        return Instant.now();
    }

}
