package support;

/**
 * The steps of a Kotlin data class's hashCode and toString, shared by the entities.
 * Each hash step adds the field's hash to the running value, then multiplies by the factor.
 */
public final class DataClassHelpers {
    private DataClassHelpers() {
    }

    public static int addHash(String value, int hash, int factor) {
        return (hash + value.hashCode()) * factor;
    }

    public static int addIntHash(int value, int hash, int factor) {
        return (hash + Integer.hashCode(value)) * factor;
    }

    public static int addLongHash(int hash, int factor, long value) {
        return (hash + Long.hashCode(value)) * factor;
    }

    public static int addBooleanHash(int hash, int factor, boolean value) {
        return (hash + Boolean.hashCode(value)) * factor;
    }

    public static StringBuilder startString(String a, String b, String c, String d, String e) {
        return new StringBuilder(a).append(b).append(c).append(d).append(e);
    }

    public static void appendFields(StringBuilder builder, String a, String b, String c, String d) {
        builder.append(a).append(b).append(c).append(d);
    }

    public static String joinString(String a, String b, String c, String d, String e) {
        return a + b + c + d + e;
    }
}
