/*
 * Converts Problem objects to and from kotlinx.serialization formats as three string elements,
 * path, text and code, of which only code is required. deserialize reads the elements in whatever
 * order the decoder reports them and records each one in a bit mask that it passes to Problem's
 * constructor. serialize writes path and text only when they are not empty or when the format asks
 * for defaults, and always writes code, last, to match descriptor order.
 */
package org.lordalix.mobile_app.api;

import kotlinx.serialization.encoding.CompositeEncoder;

import app.api.Problem;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

public final class Problem$$serializer implements GeneratedSerializer {
    public static final Problem$$serializer INSTANCE;
    public static final int $stable;
    private static final SerialDescriptor descriptor;

    static {
        Problem$$serializer problem$$serializer = new Problem$$serializer();
        INSTANCE = problem$$serializer;
        $stable = 8;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("org.lordalix.mobile_app.api.Problem", problem$$serializer, 3);
        pluginGeneratedSerialDescriptor.addElement("path", true);
        pluginGeneratedSerialDescriptor.addElement("text", true);
        // The only required element is at position 2, which is why serialize writes it after the
        // two optional ones.
        pluginGeneratedSerialDescriptor.addElement("code", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    private Problem$$serializer() {
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // The three string slots follow descriptor order: path, text, code.
        return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer};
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
    public final Problem deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = getDescriptor();
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        String path = null;
        boolean reading = true;
        // Bit mask of the elements that were read, handed to the deserialization constructor.
        int seenFields = 0;
        String text = null;
        String code = null;
        while (reading) {
            // A return of -1 means the structure has no more elements; any other value is a
            // descriptor position.
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                path = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                seenFields |= 1;
            } else if (index == 1) {
                text = compositeDecoder.decodeStringElement(serialDescriptor, 1);
                seenFields |= 2;
            } else {
                // A position outside 0 to 2 has no element in the descriptor, so decoding fails
                // with UnknownFieldException.
                if (index != 2) {
                    throw new UnknownFieldException(index);
                }
                code = compositeDecoder.decodeStringElement(serialDescriptor, 2);
                // Example: a payload holding only code gives a mask of 4, and one holding path and
                // code gives 1 | 4 = 5.
                seenFields |= 4;
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        return new Problem(seenFields, path, text, code);
    }

    public final void serialize(Encoder encoder, Problem problem) {
        // The fields are read before the structure is opened; reading them does not touch the
        // encoder, so this order does not change the output.
        String text = problem.text;
        String path = problem.path;
        SerialDescriptor serialDescriptor = getDescriptor();
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        // Optional elements are written when defaults are encoded or the value differs from its default.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 0) || !Intrinsics.areEqual(path, "")) {
            compositeEncoder.encodeStringElement(serialDescriptor, 0, path);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 1) || !Intrinsics.areEqual(text, "")) {
            compositeEncoder.encodeStringElement(serialDescriptor, 1, text);
        }
        // code is written unconditionally because it is the required element.
        compositeEncoder.encodeStringElement(serialDescriptor, 2, problem.code);
        compositeEncoder.endStructure(serialDescriptor);
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        // Bridge for the untyped interface; a value that is not a Problem fails with
        // ClassCastException.
        serialize(encoder, (Problem) value);
    }
}
