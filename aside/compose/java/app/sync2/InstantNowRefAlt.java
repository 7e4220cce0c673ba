/*
 * A no-argument function object whose a() returns Instant.now(), shared as NOW, which records the
 * owner class, the method name now and its signature.
 */
package app.sync2;

import java.time.Instant;

public final class InstantNowRefAlt extends g8.i_2 implements f8.a_2 {

    public static final InstantNowRefAlt NOW = new InstantNowRefAlt(0, Instant.class, "now", "now()Ljava/time/Instant;", 0);

    public InstantNowRefAlt(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    /**
     * Each call reads the clock again; the value is not cached.
     */
    public final Object a() {
        return Instant.now();
    }

}
