package app.api;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;
import org.lordalix.mobile_app.api.PersonRecordDto$$serializer;

import java.util.List;

/**
 * Full record for one person. Missing lists default to empty and a missing pregnancy defaults to
 * null.
 */
public final class PersonRecordDto {

    public static final PersonRecordDtoSerializers Companion = new PersonRecordDtoSerializers();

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
        LazyThreadSafetyMode lazyThreadSafetyMode = LazyThreadSafetyMode.PUBLICATION;
        // One slot per field in declaration order. Only the list fields (slots 3 to 6) and events
        // (slot 8) get lazily built serializers. Under PUBLICATION, threads may race to build a
        // serializer, but only the first stored value is used.
        childSerializers = new Lazy[]{null, null, null, b5.w_2.v(lazyThreadSafetyMode, new c4.a_2(26)), b5.w_2.v(lazyThreadSafetyMode, new c4.a_2(27)), b5.w_2.v(lazyThreadSafetyMode, new c4.a_2(28)), b5.w_2.v(lazyThreadSafetyMode, new c4.a_2(29)), null, b5.w_2.v(lazyThreadSafetyMode, new ProviderFactory(0)), null};
    }

    // Deserialization constructor: the bits of seen1 mark the fields present in the input.
    public PersonRecordDto(int seen1, Person person, String unit, String module, List tags, List figures, List anthropometry, List charts, PregnancyDto pregnancy, List events, String updatedAt) {
        // Mask 519 = 1 + 2 + 4 + 512, so person, unit, module and updatedAt (bit 9) are required.
        if (519 != (seen1 & 519)) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 519, PersonRecordDto$$serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.person = person;
        this.unit = unit;
        this.module = module;
        if ((seen1 & 8) == 0) {
            // EmptyList equals any empty List, so an absent list compares equal to an empty one
            // from the input.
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
        // person and updatedAt are dereferenced directly, so they must not be null. A null
        // pregnancy adds 0 before the events step.
        int result = this.person.hashCode() * 31;
        int hashString = a5.m_2.i(this.unit, result, 31);
        int hashString2 = a5.m_2.i(this.module, hashString, 31);
        int hashList = p.r_2.a(this.tags, hashString2, 31);
        int hashList2 = p.r_2.a(this.figures, hashList, 31);
        int hashList3 = p.r_2.a(this.anthropometry, hashList2, 31);
        int hashList4 = p.r_2.a(this.charts, hashList3, 31);
        PregnancyDto pregnancyDto = this.pregnancy;
        return this.updatedAt.hashCode() + p.r_2.a(this.events, (hashList4 + (pregnancyDto == null ? 0 : pregnancyDto.hashCode())) * 31, 31);
    }

    @Override
    public final String toString() {
        return "PersonRecordDto(person=" + this.person + ", unit=" + this.unit + ", module=" + this.module + ", tags=" + this.tags + ", figures=" + this.figures + ", anthropometry=" + this.anthropometry + ", charts=" + this.charts + ", pregnancy=" + this.pregnancy + ", events=" + this.events + ", updatedAt=" + this.updatedAt + ")";
    }
}
