/*
 * Converts PersonRecordDto objects to and from kotlinx.serialization formats. Each record holds a
 * nested Person, unit and module strings, five list elements, an optional pregnancy and an
 * updated_at string. The nested person and pregnancy are handed to Person$$serializer and
 * PregnancyDto$$serializer. The list elements use serializers taken from the Lazy array
 * PersonRecordDto.childSerializers, at the same position as the element. Both directions address
 * elements by descriptor position 0 to 9, so the addElement order, the childSerializers array and
 * the switch cases must agree. person, unit, module and updated_at are required; the rest are
 * optional and left out on output when empty or null, unless the format asks for defaults.
 */
package org.lordalix.mobile_app.api;

import kotlinx.serialization.encoding.CompositeEncoder;

import app.api.Person;
import app.api.PersonRecordDto;
import app.api.PregnancyDto;

import java.util.List;

import kotlin.Lazy;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

public final class PersonRecordDto$$serializer implements GeneratedSerializer {
    public static final PersonRecordDto$$serializer INSTANCE;
    public static final int $stable;
    private static final SerialDescriptor descriptor;

    static {
        PersonRecordDto$$serializer personRecordDto$$serializer = new PersonRecordDto$$serializer();
        INSTANCE = personRecordDto$$serializer;
        $stable = 8;
        // Ten elements are declared; this count must match the addElement calls below and the
        // highest case in deserialize.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("org.lordalix.mobile_app.api.PersonRecordDto", personRecordDto$$serializer, 10);
        // The elements marked false (person, unit, module and updated_at) are the required ones.
        pluginGeneratedSerialDescriptor.addElement("person", false);
        pluginGeneratedSerialDescriptor.addElement("unit", false);
        pluginGeneratedSerialDescriptor.addElement("module", false);
        pluginGeneratedSerialDescriptor.addElement("tags", true);
        pluginGeneratedSerialDescriptor.addElement("figures", true);
        pluginGeneratedSerialDescriptor.addElement("anthropometry", true);
        pluginGeneratedSerialDescriptor.addElement("charts", true);
        pluginGeneratedSerialDescriptor.addElement("pregnancy", true);
        pluginGeneratedSerialDescriptor.addElement("events", true);
        pluginGeneratedSerialDescriptor.addElement("updated_at", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    private PersonRecordDto$$serializer() {
    }

    @Override
    public final KSerializer[] childSerializers() {
        // The Lazy array is read only at positions 3, 4, 5, 6 and 8, the list elements; getValue
        // resolves each of those serializers when it is first needed rather than when this class
        // loads.
        Lazy[] lazyArr = PersonRecordDto.childSerializers;
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Slot 7 wraps the pregnancy serializer with getNullable because a record may carry no
        // pregnancy, and slot 0 reuses the Person serializer so that nested persons follow that
        // class's rules.
        return new KSerializer[]{Person$$serializer.INSTANCE, stringSerializer, stringSerializer, (KSerializer) lazyArr[3].getValue(), (KSerializer) lazyArr[4].getValue(), (KSerializer) lazyArr[5].getValue(), (KSerializer) lazyArr[6].getValue(), BuiltinSerializersKt.getNullable(PregnancyDto$$serializer.INSTANCE), (KSerializer) lazyArr[8].getValue(), stringSerializer};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final PersonRecordDto deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = getDescriptor();
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        // The array is fetched once before the loop so that every list case resolves its
        // serializer from the same array.
        Lazy[] lazyArr = PersonRecordDto.childSerializers;
        List events = null;
        Person person = null;
        String unit = null;
        String module = null;
        List tags = null;
        List figures = null;
        List anthropometry = null;
        List charts = null;
        PregnancyDto pregnancy = null;
        String updatedAt = null;
        boolean reading = true;
        // Bit mask of the elements that were read, handed to the deserialization constructor.
        int seenFields = 0;
        while (reading) {
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            // Each case handles one element and then continues back to decodeElementIndex; -1 ends
            // the loop by clearing reading.
            switch (index) {
                case -1:
                    reading = false;
                    continue;
                case 0:
                    // The nested Person is decoded through its own serializer, and the value
                    // decoded so far is passed as the previous value, so a repeated person key
                    // hands the earlier object to the decoder.
                    person = (Person) compositeDecoder.decodeSerializableElement(serialDescriptor, 0, Person$$serializer.INSTANCE, person);
                    seenFields |= 1;
                    continue;
                case 1:
                    unit = compositeDecoder.decodeStringElement(serialDescriptor, 1);
                    seenFields |= 2;
                    continue;
                case 2:
                    module = compositeDecoder.decodeStringElement(serialDescriptor, 2);
                    seenFields |= 4;
                    continue;
                case 3:
                    // Each list is decoded with the serializer held at the matching Lazy index.
                    // Example: a payload holding only person, unit, module, tags and updated_at
                    // yields a mask of 1 | 2 | 4 | 8 | 512 = 527.
                    tags = (List) compositeDecoder.decodeSerializableElement(serialDescriptor, 3, (KSerializer) lazyArr[3].getValue(), tags);
                    seenFields |= 8;
                    continue;
                case 4:
                    figures = (List) compositeDecoder.decodeSerializableElement(serialDescriptor, 4, (KSerializer) lazyArr[4].getValue(), figures);
                    seenFields |= 16;
                    continue;
                case 5:
                    anthropometry = (List) compositeDecoder.decodeSerializableElement(serialDescriptor, 5, (KSerializer) lazyArr[5].getValue(), anthropometry);
                    seenFields |= 32;
                    continue;
                case 6:
                    charts = (List) compositeDecoder.decodeSerializableElement(serialDescriptor, 6, (KSerializer) lazyArr[6].getValue(), charts);
                    seenFields |= 64;
                    continue;
                case 7:
                    // pregnancy may arrive as an explicit null; bit 128 is still set, because the
                    // key was present.
                    pregnancy = (PregnancyDto) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 7, PregnancyDto$$serializer.INSTANCE, pregnancy);
                    seenFields |= 128;
                    continue;
                case 8:
                    events = (List) compositeDecoder.decodeSerializableElement(serialDescriptor, 8, (KSerializer) lazyArr[8].getValue(), events);
                    seenFields |= 256;
                    continue;
                case 9:
                    updatedAt = compositeDecoder.decodeStringElement(serialDescriptor, 9);
                    seenFields |= 512;
                    continue;
                default:
                    // A position above 9 means the decoder and the descriptor disagree, so
                    // decoding aborts.
                    throw new UnknownFieldException(index);
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        // All ten locals are passed even when they are still null, together with the mask that
        // records which of them came from the input.
        return new PersonRecordDto(seenFields, person, unit, module, tags, figures, anthropometry, charts, pregnancy, events, updatedAt);
    }

    public final void serialize(Encoder encoder, PersonRecordDto personRecordDto) {
        SerialDescriptor serialDescriptor = getDescriptor();
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        Lazy[] lazyArr = PersonRecordDto.childSerializers;
        Person$$serializer personSerializer = Person$$serializer.INSTANCE;
        Person person = personRecordDto.person;
        List events = personRecordDto.events;
        PregnancyDto pregnancy = personRecordDto.pregnancy;
        List charts = personRecordDto.charts;
        List anthropometry = personRecordDto.anthropometry;
        List figures = personRecordDto.figures;
        List tags = personRecordDto.tags;
        // The required person element goes to the Person serializer, which applies its own rules
        // for leaving out elements inside this nested structure.
        compositeEncoder.encodeSerializableElement(serialDescriptor, 0, personSerializer, person);
        compositeEncoder.encodeStringElement(serialDescriptor, 1, personRecordDto.unit);
        compositeEncoder.encodeStringElement(serialDescriptor, 2, personRecordDto.module);
        // Optional elements are written when defaults are encoded or the value differs from its default.
        boolean encodeDefaults = compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 3);
        // Intrinsics.areEqual calls the list's own equals, which compares contents, so any empty
        // list counts as the default and not only this singleton: an empty ArrayList of tags
        // writes nothing at position 3.
        EmptyList emptyList = EmptyList.INSTANCE;
        if (encodeDefaults || !Intrinsics.areEqual(tags, emptyList)) {
            compositeEncoder.encodeSerializableElement(serialDescriptor, 3, (KSerializer) lazyArr[3].getValue(), tags);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 4) || !Intrinsics.areEqual(figures, emptyList)) {
            compositeEncoder.encodeSerializableElement(serialDescriptor, 4, (KSerializer) lazyArr[4].getValue(), figures);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 5) || !Intrinsics.areEqual(anthropometry, emptyList)) {
            compositeEncoder.encodeSerializableElement(serialDescriptor, 5, (KSerializer) lazyArr[5].getValue(), anthropometry);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 6) || !Intrinsics.areEqual(charts, emptyList)) {
            compositeEncoder.encodeSerializableElement(serialDescriptor, 6, (KSerializer) lazyArr[6].getValue(), charts);
        }
        // Unlike the lists, pregnancy has null as its default, so a present PregnancyDto is always
        // written.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 7) || pregnancy != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 7, PregnancyDto$$serializer.INSTANCE, pregnancy);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 8) || !Intrinsics.areEqual(events, emptyList)) {
            compositeEncoder.encodeSerializableElement(serialDescriptor, 8, (KSerializer) lazyArr[8].getValue(), events);
        }
        // updated_at is required and is written last, after the optional elements, which keeps the
        // output in descriptor order.
        compositeEncoder.encodeStringElement(serialDescriptor, 9, personRecordDto.updatedAt);
        compositeEncoder.endStructure(serialDescriptor);
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        // Bridge for the untyped interface; a value that is not a PersonRecordDto fails with
        // ClassCastException.
        serialize(encoder, (PersonRecordDto) value);
    }
}
