package app.api;

import org.lordalix.mobile_app.api.ChartMark$$serializer;

public final class ChartMarkCompanion {
    /**
     * Every call returns the same ChartMark$$serializer.INSTANCE, never a new object.
     */
    public final a9.a_2 serializer() {
        return ChartMark$$serializer.INSTANCE;
    }
}
