package app.api;

import org.lordalix.mobile_app.api.ChartLine$$serializer;

public final class ChartLineCompanion {
    /**
     * Every call returns the same ChartLine$$serializer.INSTANCE, never a new object.
     */
    public final a9.a_2 serializer() {
        return ChartLine$$serializer.INSTANCE;
    }
}
