/*
 * Holds a created unit's kind, name and optional community as decoded by the generated serializer.
 * community stays null when the input omits it.
 */
package app.api;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;
import org.lordalix.mobile_app.api.CreatedUnit$$serializer;

public final class CreatedUnit {

    public static final CreatedUnitSerializers Companion = new CreatedUnitSerializers();

    public final String kind;

    public final String name;

    public final String community;

    // Deserialization constructor: the bits of seen1 mark the fields present in the input.
    public CreatedUnit(int seen1, String kind, String name, String community) {
        // kind and name are required by mask 3, and community is bit 4. seen1 = 3 passes and
        // leaves community null, while seen1 = 6 gives 6 & 3 = 2 and throws.
        if (3 != (seen1 & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 3, CreatedUnit$$serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.kind = kind;
        this.name = name;
        if ((seen1 & 4) == 0) {
            this.community = null;
        } else {
            this.community = community;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CreatedUnit)) {
            return false;
        }
        CreatedUnit createdUnit = (CreatedUnit) obj;
        if (!Intrinsics.areEqual(this.kind, createdUnit.kind)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, createdUnit.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.community, createdUnit.community)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // kind and name are dereferenced, so they must be non-null. A null community adds 0 to the
        // final sum.
        int result = this.kind.hashCode() * 31;
        int hashString = (result + this.name.hashCode()) * 31;
        String str = this.community;
        return hashString + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        // A null community prints as the text null, because StringBuilder.append writes that for a
        // null String.
        StringBuilder sb = new StringBuilder("CreatedUnit(kind=").append(this.kind).append(", name=").append(this.name).append(", community=");
        return sb.append(this.community).append(")").toString();
    }
}
