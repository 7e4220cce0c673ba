package app.api;

import org.lordalix.mobile_app.api.MonitoringRound$$serializer;

public final class MonitoringRoundCompanion {
    /**
     * Every call returns the same MonitoringRound$$serializer.INSTANCE, never a new object.
     */
    public final a9.a_2 serializer() {
        return MonitoringRound$$serializer.INSTANCE;
    }
}
