/*
 * Holds a person's id, names, sex and birthDate, either built directly or decoded by the generated
 * serializer. Both constructors fill missing text fields with empty strings and leave birthDate
 * null when the input omits it.
 */
package app.api;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;
import org.lordalix.mobile_app.api.Person$$serializer;

public final class Person {

    public static final PersonSerializers Companion = new PersonSerializers();

    public final String id;

    public final String firstName;

    public final String lastName;

    public final String sex;

    public final String birthDate;

    /**
     * Leaves lastName empty, as the decoder does when that field is absent. Every other field
     * takes its argument as given.
     */
    public Person(String id, String firstName, String sex, String birthDate) {
        this.id = id;
        this.firstName = firstName;
        this.lastName = "";
        this.sex = sex;
        this.birthDate = birthDate;
    }

    // Deserialization constructor: the bits of seen1 mark the fields present in the input.
    public Person(int seen1, String id, String firstName, String lastName, String sex, String birthDate) {
        // Only id (bit 1) is required. For seen1 = 17, id and birthDate come from the arguments,
        // and firstName, lastName and sex become empty strings. seen1 = 16 gives 16 & 1 = 0 and
        // throws.
        if (1 != (seen1 & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 1, Person$$serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.id = id;
        if ((seen1 & 2) == 0) {
            this.firstName = "";
        } else {
            this.firstName = firstName;
        }
        if ((seen1 & 4) == 0) {
            this.lastName = "";
        } else {
            this.lastName = lastName;
        }
        if ((seen1 & 8) == 0) {
            this.sex = "";
        } else {
            this.sex = sex;
        }
        // birthDate is the only field that defaults to null rather than an empty string, and
        // hashCode and toString both allow for that.
        if ((seen1 & 16) == 0) {
            this.birthDate = null;
        } else {
            this.birthDate = birthDate;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Person)) {
            return false;
        }
        Person person = (Person) obj;
        if (!Intrinsics.areEqual(this.id, person.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.firstName, person.firstName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lastName, person.lastName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sex, person.sex)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.birthDate, person.birthDate)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // id, firstName, lastName and sex are dereferenced here, and the empty-string defaults
        // keep the text fields non-null when the input omits them. A null birthDate adds 0.
        int result = this.id.hashCode() * 31;
        int hashString = (result + this.firstName.hashCode()) * 31;
        int hashString2 = (hashString + this.lastName.hashCode()) * 31;
        int hashString3 = (hashString2 + this.sex.hashCode()) * 31;
        String str = this.birthDate;
        return hashString3 + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Person(id=").append(this.id).append(", firstName=").append(this.firstName).append(", lastName=");
        sb.append(this.lastName).append(", sex=").append(this.sex).append(", birthDate=");
        return sb.append(this.birthDate).append(")").toString();
    }
}
