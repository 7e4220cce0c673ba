/*
 * Converts Person objects to and from any kotlinx.serialization format as a structure of five
 * string elements: id, first_name, last_name, sex and a nullable birth_date. One shared INSTANCE
 * holds a descriptor that the static block builds once, and both deserialize and serialize refer
 * to elements by their position in that descriptor. Positions 0 to 4 must therefore stay in the
 * same order in the descriptor, in childSerializers and in both directions. deserialize accepts
 * elements in whatever order the decoder reports them and records which ones arrived. serialize
 * always writes id and leaves out optional elements that hold their empty value, unless the format
 * asks for defaults.
 */
package org.lordalix.mobile_app.api;

import kotlinx.serialization.encoding.CompositeEncoder;

import app.api.Person;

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

public final class Person$$serializer implements GeneratedSerializer {
    public static final Person$$serializer INSTANCE;
    public static final int $stable;
    private static final SerialDescriptor descriptor;

    static {
        Person$$serializer person$$serializer = new Person$$serializer();
        INSTANCE = person$$serializer;
        $stable = 8;
        // The third argument, 5, is the element count and must equal the number of addElement
        // calls below; the serial name is the type name that formats see.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("org.lordalix.mobile_app.api.Person", person$$serializer, 5);
        // The boolean marks whether an element is optional: id is the only required element, so
        // the other four may be absent from input.
        pluginGeneratedSerialDescriptor.addElement("id", false);
        pluginGeneratedSerialDescriptor.addElement("first_name", true);
        pluginGeneratedSerialDescriptor.addElement("last_name", true);
        pluginGeneratedSerialDescriptor.addElement("sex", true);
        pluginGeneratedSerialDescriptor.addElement("birth_date", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    private Person$$serializer() {
    }

    @Override
    public final KSerializer[] childSerializers() {
        // One StringSerializer instance serves all four plain string slots.
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Positions in this array match the descriptor's element order; only the last slot is
        // wrapped with getNullable, which lets birth_date carry a null.
        return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer)};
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
    public final Person deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = getDescriptor();
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        boolean reading = true;
        // Bit mask of the elements that were read, handed to the deserialization constructor.
        int seenFields = 0;
        String id = null;
        String firstName = null;
        String lastName = null;
        String sex = null;
        String birthDate = null;
        while (reading) {
            // The decoder returns the descriptor position of the next element it finds, or -1
            // (CompositeDecoder.DECODE_DONE) once the structure has no more elements, so the loop
            // runs once per element present plus one final pass.
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                id = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                // Example: input holding only id and sex leaves seenFields at 1 | 8 = 9; a
                // repeated key is decoded again and overwrites the earlier string, while the OR
                // leaves the mask unchanged.
                seenFields |= 1;
            } else if (index == 1) {
                firstName = compositeDecoder.decodeStringElement(serialDescriptor, 1);
                seenFields |= 2;
            } else if (index == 2) {
                lastName = compositeDecoder.decodeStringElement(serialDescriptor, 2);
                seenFields |= 4;
            } else if (index == 3) {
                sex = compositeDecoder.decodeStringElement(serialDescriptor, 3);
                seenFields |= 8;
            } else {
                // Any position other than 0 to 4 means the decoder and the descriptor disagree, so
                // decoding stops with UnknownFieldException instead of dropping the value.
                if (index != 4) {
                    throw new UnknownFieldException(index);
                }
                // The birthDate read so far is passed as the previous value, and this nullable
                // call accepts an explicit null, which still sets bit 16 because the key was
                // present.
                birthDate = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, birthDate);
                seenFields |= 16;
            }
        }
        // endStructure has to follow the loop and come before the object is built, so that the
        // decoder can close the structure it opened.
        compositeDecoder.endStructure(serialDescriptor);
        return new Person(seenFields, id, firstName, lastName, sex, birthDate);
    }

    public final void serialize(Encoder encoder, Person person) {
        SerialDescriptor serialDescriptor = getDescriptor();
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        String id = person.id;
        String birthDate = person.birthDate;
        String sex = person.sex;
        String lastName = person.lastName;
        String firstName = person.firstName;
        // id is written unconditionally because it is the required element.
        compositeEncoder.encodeStringElement(serialDescriptor, 0, id);
        // Optional elements are written when defaults are encoded or the value differs from its default.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 1) || !Intrinsics.areEqual(firstName, "")) {
            compositeEncoder.encodeStringElement(serialDescriptor, 1, firstName);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 2) || !Intrinsics.areEqual(lastName, "")) {
            compositeEncoder.encodeStringElement(serialDescriptor, 2, lastName);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 3) || !Intrinsics.areEqual(sex, "")) {
            compositeEncoder.encodeStringElement(serialDescriptor, 3, sex);
        }
        // For birth_date the default is null rather than the empty string, so a null date is left
        // out unless defaults are requested, and any non-null date is always written.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 4) || birthDate != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, birthDate);
        }
        compositeEncoder.endStructure(serialDescriptor);
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        // This bridge serves the untyped KSerializer interface; passing anything other than a
        // Person fails with ClassCastException.
        serialize(encoder, (Person) value);
    }
}
