package app.api;

import org.lordalix.mobile_app.api.Member$$serializer;

public final class MemberCompanion {
    /**
     * Every call returns the same Member$$serializer.INSTANCE, never a new object.
     */
    public final a9.a_2 serializer() {
        return Member$$serializer.INSTANCE;
    }
}
