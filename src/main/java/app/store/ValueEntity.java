/*
 * Holds one key and text pair of the values table as an immutable value, with equals, hashCode and
 * toString over both fields.
 */
package app.store;

import kotlin.jvm.internal.Intrinsics;

/**
 * One stored setting of the values table: a key and its text. Both are required non-null.
 */
public final class ValueEntity {
    public final String key;
    public final String value;

    public ValueEntity(String key, String value) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(value, "value");
        this.key = key;
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ValueEntity)) {
            return false;
        }
        ValueEntity that = (ValueEntity) other;
        return Intrinsics.areEqual(key, that.key) && Intrinsics.areEqual(value, that.value);
    }

    @Override
    public final int hashCode() {
        // Both fields are non-null by construction, so no null checks are needed. key is weighted
        // by 31, so swapping key and value gives a different hash for pairs such as "a" and "b".
        return value.hashCode() + key.hashCode() * 31;
    }

    @Override
    public final String toString() {
        return support.DataClassHelpers.joinString("ValueEntity(key=", key, ", value=", value, ")");
    }
}
