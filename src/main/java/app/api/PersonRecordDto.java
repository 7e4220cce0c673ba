/*
 * Holds a Person with unit, module and updatedAt strings, five lists and optional pregnancy data,
 * as decoded by the generated serializer. Absent lists default to the shared empty list and absent
 * pregnancy data to null. A static table of lazy list serializers lines up with the property
 * order. Equality, hashing and toString cover all ten fields.
 */
package app.api;

import kotlinx.serialization.internal.ArrayListSerializer;
import org.lordalix.mobile_app.api.AnthropometryDto$$serializer;
import org.lordalix.mobile_app.api.Chart$$serializer;
import org.lordalix.mobile_app.api.RecordEvent$$serializer;
import org.lordalix.mobile_app.api.RecordFigure$$serializer;
import org.lordalix.mobile_app.api.RecordTag$$serializer;

import kotlin.LazyKt;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;
import org.lordalix.mobile_app.api.PersonRecordDto$$serializer;

import java.util.List;

public final class PersonRecordDto {

    public static final PersonRecordDtoSerializers Companion = new PersonRecordDtoSerializers();

    /**
     * Holds one slot per property in declaration order, and null marks a property without a list
     * serializer. Slots 3–6 and 8 match tags, figures, anthropometry, charts and events.
     */
    public static final Lazy[] childSerializers;

    public final Person person;

    public final String unit;

    public final String module;

    public final List tags;

    public final List figures;

    public final List anthropometry;

    public final List charts;

    public final PregnancyDto pregnancy;

    public final List events;

    public final String updatedAt;

    static {
        // PUBLICATION lets several threads compute a serializer at once without locking, and the
        // first value published is the one every later caller sees.
        LazyThreadSafetyMode lazyThreadSafetyMode = LazyThreadSafetyMode.PUBLICATION;
        childSerializers = new Lazy[]{null, null, null, LazyKt.lazy(lazyThreadSafetyMode, () -> new ArrayListSerializer(RecordTag$$serializer.INSTANCE)), LazyKt.lazy(lazyThreadSafetyMode, () -> new ArrayListSerializer(RecordFigure$$serializer.INSTANCE)), LazyKt.lazy(lazyThreadSafetyMode, () -> new ArrayListSerializer(AnthropometryDto$$serializer.INSTANCE)), LazyKt.lazy(lazyThreadSafetyMode, () -> new ArrayListSerializer(Chart$$serializer.INSTANCE)), null, LazyKt.lazy(lazyThreadSafetyMode, () -> new ArrayListSerializer(RecordEvent$$serializer.INSTANCE)), null};
    }

    // Deserialization constructor: the bits of seen1 mark the fields present in the input.
    public PersonRecordDto(int seen1, Person person, String unit, String module, List tags, List figures, List anthropometry, List charts, PregnancyDto pregnancy, List events, String updatedAt) {
        // 519 = 512 + 4 + 2 + 1, which requires person, unit, module and updatedAt. seen1 = 519
        // leaves every list empty and pregnancy null, while seen1 = 7 gives 7 & 519 = 7 and throws
        // for the missing updatedAt.
        if (519 != (seen1 & 519)) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 519, PersonRecordDto$$serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.person = person;
        this.unit = unit;
        this.module = module;
        if ((seen1 & 8) == 0) {
            // EmptyList.INSTANCE is one shared read-only list that equals any other empty list. So
            // a record whose tags were omitted equals one decoded with an empty tags array.
            this.tags = EmptyList.INSTANCE;
        } else {
            this.tags = tags;
        }
        if ((seen1 & 16) == 0) {
            this.figures = EmptyList.INSTANCE;
        } else {
            this.figures = figures;
        }
        if ((seen1 & 32) == 0) {
            this.anthropometry = EmptyList.INSTANCE;
        } else {
            this.anthropometry = anthropometry;
        }
        if ((seen1 & 64) == 0) {
            this.charts = EmptyList.INSTANCE;
        } else {
            this.charts = charts;
        }
        if ((seen1 & 128) == 0) {
            this.pregnancy = null;
        } else {
            this.pregnancy = pregnancy;
        }
        if ((seen1 & 256) == 0) {
            this.events = EmptyList.INSTANCE;
        } else {
            this.events = events;
        }
        // updatedAt is the tenth property and uses bit 512, which is why the required mask
        // includes 512.
        this.updatedAt = updatedAt;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PersonRecordDto)) {
            return false;
        }
        PersonRecordDto personRecordDto = (PersonRecordDto) obj;
        if (!Intrinsics.areEqual(this.person, personRecordDto.person)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.unit, personRecordDto.unit)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.module, personRecordDto.module)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tags, personRecordDto.tags)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.figures, personRecordDto.figures)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.anthropometry, personRecordDto.anthropometry)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.charts, personRecordDto.charts)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pregnancy, personRecordDto.pregnancy)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.events, personRecordDto.events)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.updatedAt, personRecordDto.updatedAt)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // person, unit, module, updatedAt and all five lists are dereferenced and must be
        // non-null. A null pregnancy adds 0.
        int result = this.person.hashCode() * 31;
        int hashString = (result + this.unit.hashCode()) * 31;
        int hashString2 = (hashString + this.module.hashCode()) * 31;
        int hashList = (hashString2 + this.tags.hashCode()) * 31;
        int hashList2 = (hashList + this.figures.hashCode()) * 31;
        int hashList3 = (hashList2 + this.anthropometry.hashCode()) * 31;
        int hashList4 = (hashList3 + this.charts.hashCode()) * 31;
        PregnancyDto pregnancyDto = this.pregnancy;
        // The chain ends as ((previous + pregnancy hash) * 31 + events hash) * 31 + updatedAt
        // hash, which keeps declaration order.
        return this.updatedAt.hashCode() + ((hashList4 + (pregnancyDto == null ? 0 : pregnancyDto.hashCode())) * 31 + this.events.hashCode()) * 31;
    }

    @Override
    public final String toString() {
        return "PersonRecordDto(person=" + this.person + ", unit=" + this.unit + ", module=" + this.module + ", tags=" + this.tags + ", figures=" + this.figures + ", anthropometry=" + this.anthropometry + ", charts=" + this.charts + ", pregnancy=" + this.pregnancy + ", events=" + this.events + ", updatedAt=" + this.updatedAt + ")";
    }
}
