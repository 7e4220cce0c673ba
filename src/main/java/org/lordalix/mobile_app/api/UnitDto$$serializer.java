/*
 * Converts UnitDto records, including an optional nested Person and a member list, to and from
 * kotlinx.serialization formats through one shared instance. A static descriptor fixes twelve
 * elements whose indices tie wire names to model fields; childSerializers, deserialize and
 * serialize all address elements by those indices. deserialize accepts elements in any order, sets
 * one mask bit per element read, and passes the mask and values to the UnitDto constructor.
 * serialize always writes required elements, and writes optional ones only when they differ from
 * their defaults or the format asks for defaults.
 */
package org.lordalix.mobile_app.api;

import app.api.UnitDto;
import kotlin.Lazy;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

import java.util.List;

import app.api.Person;

/**
 * Holds no state beyond the static descriptor, so the single INSTANCE, made unique by the private
 * constructor, serves every call.
 */
public final class UnitDto$$serializer implements GeneratedSerializer {
    public static final UnitDto$$serializer INSTANCE = new UnitDto$$serializer();
    public static final int $stable;
    private static final SerialDescriptor descriptor;

    static {
        $stable = 8;
        // The count 12 must match the addElement calls. The elements flagged optional are
        // community, community_name, enrollment, merged_into, main_person and members, the same
        // set that serialize guards.
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("org.lordalix.mobile_app.api.UnitDto", INSTANCE, 12);
        pluginDescriptor.addElement("id", false);
        pluginDescriptor.addElement("name", false);
        pluginDescriptor.addElement("kind", false);
        pluginDescriptor.addElement("cycle", false);
        pluginDescriptor.addElement("community", true);
        pluginDescriptor.addElement("community_name", true);
        pluginDescriptor.addElement("enrollment", true);
        pluginDescriptor.addElement("status", false);
        pluginDescriptor.addElement("merged_into", true);
        pluginDescriptor.addElement("main_person", true);
        pluginDescriptor.addElement("members", true);
        pluginDescriptor.addElement("updated_at", false);
        descriptor = pluginDescriptor;
    }

    private UnitDto$$serializer() {
    }

    @Override
    public final KSerializer[] childSerializers() {
        Lazy[] childSerializers = UnitDto.childSerializers;
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Slot i holds element i's serializer. community and merged_into are nullable strings,
        // community_name and enrollment stay plain because their default is "", main_person is a
        // nullable Person, and members comes from slot 10 of the model's lazy array.
        return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer), stringSerializer, stringSerializer, stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(Person$$serializer.INSTANCE), (KSerializer) childSerializers[10].getValue(), stringSerializer};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final UnitDto deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor descriptor = getDescriptor();
        CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
        Lazy[] childSerializers = UnitDto.childSerializers;
        // All locals start as null, so an element missing from input reaches the constructor as
        // null, with its mask bit clear.
        String id = null;
        String name = null;
        String kind = null;
        String cycle = null;
        String community = null;
        String communityName = null;
        String enrollment = null;
        String status = null;
        String mergedInto = null;
        String updatedAt = null;
        Person mainPerson = null;
        List members = null;
        boolean reading = true;
        // One bit per field read, handed to the constructor to check required fields
        int fieldMask = 0;
        while (reading) {
            // Each case ends with break, which leaves only the switch, so the loop keeps reading
            // until the index is -1.
            int index = compositeDecoder.decodeElementIndex(descriptor);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    id = compositeDecoder.decodeStringElement(descriptor, 0);
                    // Element i sets bit 1 << i. Input holding only the required id, name, kind,
                    // cycle, status and updated_at gives 1 + 2 + 4 + 8 + 128 + 2048 = 2191.
                    fieldMask |= 1;
                    break;
                case 1:
                    name = compositeDecoder.decodeStringElement(descriptor, 1);
                    fieldMask |= 2;
                    break;
                case 2:
                    kind = compositeDecoder.decodeStringElement(descriptor, 2);
                    fieldMask |= 4;
                    break;
                case 3:
                    cycle = compositeDecoder.decodeStringElement(descriptor, 3);
                    fieldMask |= 8;
                    break;
                case 4:
                    community = (String) compositeDecoder.decodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, community);
                    fieldMask |= 16;
                    break;
                case 5:
                    // community_name is read as a non-null string even though it is optional,
                    // which matches its empty-string default rather than null.
                    communityName = compositeDecoder.decodeStringElement(descriptor, 5);
                    fieldMask |= 32;
                    break;
                case 6:
                    enrollment = compositeDecoder.decodeStringElement(descriptor, 6);
                    fieldMask |= 64;
                    break;
                case 7:
                    status = compositeDecoder.decodeStringElement(descriptor, 7);
                    fieldMask |= 128;
                    break;
                case 8:
                    mergedInto = (String) compositeDecoder.decodeNullableSerializableElement(descriptor, 8, StringSerializer.INSTANCE, mergedInto);
                    fieldMask |= 256;
                    break;
                case 9:
                    // The nested Person is decoded by its own serializer. The value read so far is
                    // passed back so the decoder can use it if the element repeats.
                    mainPerson = (Person) compositeDecoder.decodeNullableSerializableElement(descriptor, 9, Person$$serializer.INSTANCE, mainPerson);
                    fieldMask |= 512;
                    break;
                case 10:
                    // members uses the same lazy list serializer that childSerializers reports for
                    // slot 10.
                    members = (List) compositeDecoder.decodeSerializableElement(descriptor, 10, (KSerializer) childSerializers[10].getValue(), members);
                    fieldMask |= 1024;
                    break;
                case 11:
                    updatedAt = compositeDecoder.decodeStringElement(descriptor, 11);
                    fieldMask |= 2048;
                    break;
                default:
                    // Indices beyond 11 abort the decode with UnknownFieldException.
                    throw new UnknownFieldException(index);
            }
        }
        compositeDecoder.endStructure(descriptor);
        return new UnitDto(fieldMask, id, name, kind, cycle, community, communityName, enrollment, status, mergedInto, mainPerson, members, updatedAt);
    }

    public final void serialize(Encoder encoder, UnitDto value) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor descriptor = getDescriptor();
        CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
        Lazy[] childSerializers = UnitDto.childSerializers;
        // Fields are read into locals once, so each default test and the write after it see the
        // same value.
        String id = value.id;
        List members = value.members;
        Person mainPerson = value.mainPerson;
        String mergedInto = value.mergedInto;
        String enrollment = value.enrollment;
        String communityName = value.communityName;
        String community = value.community;
        compositeEncoder.encodeStringElement(descriptor, 0, id);
        compositeEncoder.encodeStringElement(descriptor, 1, value.name);
        compositeEncoder.encodeStringElement(descriptor, 2, value.kind);
        compositeEncoder.encodeStringElement(descriptor, 3, value.cycle);
        // Optional fields are written only when defaults are forced or the value differs from its default
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 4) || community != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, community);
        }
        // community_name and enrollment default to "", so an empty string is left out unless
        // defaults are forced. Any other string, including whitespace, is written.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 5) || !Intrinsics.areEqual(communityName, "")) {
            compositeEncoder.encodeStringElement(descriptor, 5, communityName);
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 6) || !Intrinsics.areEqual(enrollment, "")) {
            compositeEncoder.encodeStringElement(descriptor, 6, enrollment);
        }
        compositeEncoder.encodeStringElement(descriptor, 7, value.status);
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 8) || mergedInto != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 8, StringSerializer.INSTANCE, mergedInto);
        }
        // A null main_person is skipped by default. When defaults are forced, it is written as an
        // explicit null through the nullable Person serializer.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 9) || mainPerson != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 9, Person$$serializer.INSTANCE, mainPerson);
        }
        // Equality is by content, so any empty members list counts as the default and is left out.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 10) || !Intrinsics.areEqual(members, EmptyList.INSTANCE)) {
            compositeEncoder.encodeSerializableElement(descriptor, 10, (KSerializer) childSerializers[10].getValue(), members);
        }
        // updated_at is required and written last, which keeps the index order 0 to 11.
        compositeEncoder.encodeStringElement(descriptor, 11, value.updatedAt);
        compositeEncoder.endStructure(descriptor);
    }

    /**
     * Casts the untyped value before delegating, so an argument that is not a UnitDto fails with
     * ClassCastException before anything is written.
     */
    @Override
    public void serialize(Encoder encoder, Object value) {
        serialize(encoder, (UnitDto) value);
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
