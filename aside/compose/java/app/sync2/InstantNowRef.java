/*
 * A no-argument function object whose a() returns Instant.now(), with a shared INSTANCE that
 * records the owner Instant, the name now and that method's signature.
 */
package app.sync2;

import java.time.Instant;

public final class InstantNowRef extends g8.i_2 implements f8.a_2 {

    public final static InstantNowRef INSTANCE = new InstantNowRef(0, Instant.class, "now", "now()Ljava/time/Instant;", 0);

    public InstantNowRef(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    /**
     * Reads the clock on every call, so two calls can return different instants.
     */
    public final Object a() {
        return Instant.now();
    }

}
