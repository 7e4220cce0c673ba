/*
 * Converts Reason objects to and from kotlinx.serialization formats as two string elements, a
 * required code and an optional text. deserialize loops over the element positions that the
 * decoder reports and builds a two-bit mask of the elements that arrived. serialize always writes
 * code and leaves out an empty text unless defaults are requested.
 */
package org.lordalix.mobile_app.api;

import kotlinx.serialization.encoding.CompositeEncoder;

import app.api.Reason;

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

public final class Reason$$serializer implements GeneratedSerializer {
    public static final Reason$$serializer INSTANCE;
    public static final int $stable;
    private static final SerialDescriptor descriptor;

    static {
        Reason$$serializer reason$$serializer = new Reason$$serializer();
        INSTANCE = reason$$serializer;
        $stable = 8;
        // The count 2 must match the two addElement calls and the two cases handled in
        // deserialize.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("org.lordalix.mobile_app.api.Reason", reason$$serializer, 2);
        pluginGeneratedSerialDescriptor.addElement("code", false);
        pluginGeneratedSerialDescriptor.addElement("text", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    private Reason$$serializer() {
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Both slots hold the same string serializer, in descriptor order: code, then text.
        return new KSerializer[]{stringSerializer, stringSerializer};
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
    public final Reason deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = getDescriptor();
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        String code = null;
        boolean reading = true;
        // Bit mask of the elements that were read, handed to the deserialization constructor.
        int seenFields = 0;
        String text = null;
        while (reading) {
            // The decoder returns a descriptor position, or -1 once no elements remain, which ends
            // the loop.
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                code = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                // Example: input with only code leaves the mask at 1; input with both code and
                // text sets it to 1 | 2 = 3.
                seenFields |= 1;
            } else {
                // Only positions 0 and 1 exist, so any other value fails with
                // UnknownFieldException.
                if (index != 1) {
                    throw new UnknownFieldException(index);
                }
                text = compositeDecoder.decodeStringElement(serialDescriptor, 1);
                seenFields |= 2;
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        // The mask goes to the constructor with both strings, even when text is still null because
        // it was absent.
        return new Reason(seenFields, code, text);
    }

    public final void serialize(Encoder encoder, Reason reason) {
        SerialDescriptor serialDescriptor = getDescriptor();
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        String code = reason.code;
        String text = reason.text;
        // code is required, so it is always written, and written first.
        compositeEncoder.encodeStringElement(serialDescriptor, 0, code);
        // The optional text is written when defaults are encoded or it is not empty.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 1) || !Intrinsics.areEqual(text, "")) {
            compositeEncoder.encodeStringElement(serialDescriptor, 1, text);
        }
        compositeEncoder.endStructure(serialDescriptor);
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        // Bridge for the untyped interface; a value that is not a Reason fails with
        // ClassCastException.
        serialize(encoder, (Reason) value);
    }
}
