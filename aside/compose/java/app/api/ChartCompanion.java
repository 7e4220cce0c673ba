package app.api;

import org.lordalix.mobile_app.api.Chart$$serializer;

public final class ChartCompanion {
    /**
     * Every call returns the same Chart$$serializer.INSTANCE, never a new object.
     */
    public final a9.a_2 serializer() {
        return Chart$$serializer.INSTANCE;
    }
}
