/*
 * Converts Member objects to and from a kotlinx.serialization structure of a nested person and a
 * role string. The person element is handled by Person$$serializer in both directions. The static
 * descriptor fixes the indexes, person at 0 and role at 1, used by the other methods. Decoding
 * builds a presence bitmask for the Member constructor, and encoding omits role when it equals the
 * empty string, unless the format asks for defaults.
 */
package org.lordalix.mobile_app.api;

import app.api.Member;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

import app.api.Person;

public final class Member$$serializer implements GeneratedSerializer {
    /**
     * Shared singleton instance.
     */
    public static final Member$$serializer INSTANCE;
    public static final int $stable = 8;
    private static final SerialDescriptor descriptor;

    static {
        Member$$serializer member$$serializer = new Member$$serializer();
        INSTANCE = member$$serializer;
        // person is required and role is optional, so input may contain only the person.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("org.lordalix.mobile_app.api.Member", member$$serializer, 2);
        pluginGeneratedSerialDescriptor.addElement("person", false);
        pluginGeneratedSerialDescriptor.addElement("role", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    private Member$$serializer() {
    }

    @Override
    public final KSerializer[] childSerializers() {
        // The serializers follow index order: the nested person serializer first, then a plain
        // string for role.
        return new KSerializer[]{Person$$serializer.INSTANCE, StringSerializer.INSTANCE};
    }

    @Override
    public final Member deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoderBeginStructure = decoder.beginStructure(serialDescriptor);
        // i10 gets bit 1 when person is decoded and bit 2 when role is decoded; input with only a
        // person yields 1.
        int i10 = 0;
        boolean zDecodeSequentially = true;
        Person person = null;
        String string = null;
        while (zDecodeSequentially) {
            int iDecodeElementIndex = compositeDecoderBeginStructure.decodeElementIndex(serialDescriptor);
            if (iDecodeElementIndex == -1) {
                zDecodeSequentially = false;
            } else if (iDecodeElementIndex == 0) {
                // person is decoded as a nested structure, with the current value passed as the
                // previous value.
                person = (Person) compositeDecoderBeginStructure.decodeSerializableElement(serialDescriptor, 0, Person$$serializer.INSTANCE, person);
                i10 |= 1;
            } else {
                if (iDecodeElementIndex != 1) {
                    // Only indexes 0 and 1 are valid; any other index throws
                    // UnknownFieldException.
                    throw new UnknownFieldException(iDecodeElementIndex);
                }
                string = compositeDecoderBeginStructure.decodeStringElement(serialDescriptor, 1);
                i10 |= 2;
            }
        }
        compositeDecoderBeginStructure.endStructure(serialDescriptor);
        // When role is absent it is passed as null with its bit clear.
        return new Member(i10, person, string);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public final void serialize(Encoder encoder, Member value) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoderBeginStructure = encoder.beginStructure(serialDescriptor);
        // person is always written, since it is required.
        compositeEncoderBeginStructure.encodeSerializableElement(serialDescriptor, 0, Person$$serializer.INSTANCE, value.person);
        // With default settings, a role equal to "" is left out, and any other role is written;
        // for example, role "admin" is encoded and role "" is not.
        if (compositeEncoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 1) || !Intrinsics.areEqual(value.role, "")) {
            compositeEncoderBeginStructure.encodeStringElement(serialDescriptor, 1, value.role);
        }
        compositeEncoderBeginStructure.endStructure(serialDescriptor);
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        // Bridge from the untyped interface method; casts to Member.
        serialize(encoder, (Member) value);
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
