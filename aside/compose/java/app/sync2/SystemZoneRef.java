/*
 * A no-argument function object whose a() returns ZoneId.systemDefault(), shared as INSTANCE,
 * which records the owner ZoneId and the method's name and signature.
 */
package app.sync2;

import java.time.ZoneId;

public final class SystemZoneRef extends g8.i_2 implements f8.a_2 {

    public static final SystemZoneRef INSTANCE = new SystemZoneRef(0, ZoneId.class, "systemDefault", "systemDefault()Ljava/time/ZoneId;", 0);

    public SystemZoneRef(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    /**
     * The default zone is looked up on each call, so a change to the system default shows up in
     * later calls.
     */
    public final Object a() {
        return ZoneId.systemDefault();
    }

}
