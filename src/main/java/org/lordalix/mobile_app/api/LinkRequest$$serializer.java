/*
 * Converts LinkRequest objects to and from a kotlinx.serialization structure of two required
 * string elements, code and device. The static descriptor defines the element indexes, and
 * getDescriptor, deserialize and serialize all use it. Decoding fills both fields in any order and
 * passes a presence bitmask to the LinkRequest constructor, while encoding always writes both
 * strings.
 */
package org.lordalix.mobile_app.api;

import app.api.LinkRequest;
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

public final class LinkRequest$$serializer implements GeneratedSerializer {
    /**
     * Single shared instance; the private constructor means every caller uses this one.
     */
    public static final LinkRequest$$serializer INSTANCE;
    public static final int $stable = 8;
    private static final SerialDescriptor descriptor;

    static {
        LinkRequest$$serializer linkRequest$$serializer = new LinkRequest$$serializer();
        INSTANCE = linkRequest$$serializer;
        // Index 0 is code and index 1 is device; both are marked as not optional, so they are
        // expected in the input.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("org.lordalix.mobile_app.api.LinkRequest", linkRequest$$serializer, 2);
        pluginGeneratedSerialDescriptor.addElement("code", false);
        pluginGeneratedSerialDescriptor.addElement("device", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    private LinkRequest$$serializer() {
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Both elements use the same string serializer, listed in index order.
        return new KSerializer[]{stringSerializer, stringSerializer};
    }

    @Override
    public final LinkRequest deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoderBeginStructure = decoder.beginStructure(serialDescriptor);
        // i10 gains bit 1 for code and bit 2 for device, so input containing both yields 3 and
        // input containing only device yields 2.
        int i10 = 0;
        boolean zDecodeSequentially = true;
        String string = null;
        String string2 = null;
        while (zDecodeSequentially) {
            int iDecodeElementIndex = compositeDecoderBeginStructure.decodeElementIndex(serialDescriptor);
            // An index of -1 means the structure has no more elements; the loop stops and the
            // collected values are used.
            if (iDecodeElementIndex == -1) {
                zDecodeSequentially = false;
            } else if (iDecodeElementIndex == 0) {
                string = compositeDecoderBeginStructure.decodeStringElement(serialDescriptor, 0);
                i10 |= 1;
            } else {
                // Only indexes 0 and 1 exist, so any other index throws UnknownFieldException.
                if (iDecodeElementIndex != 1) {
                    throw new UnknownFieldException(iDecodeElementIndex);
                }
                string2 = compositeDecoderBeginStructure.decodeStringElement(serialDescriptor, 1);
                i10 |= 2;
            }
        }
        compositeDecoderBeginStructure.endStructure(serialDescriptor);
        // A field missing from the input is passed as null, and its bit stays clear in the mask.
        return new LinkRequest(i10, string, string2);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public final void serialize(Encoder encoder, LinkRequest value) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoderBeginStructure = encoder.beginStructure(serialDescriptor);
        // Both elements are required, so they are written unconditionally in index order.
        compositeEncoderBeginStructure.encodeStringElement(serialDescriptor, 0, value.code);
        compositeEncoderBeginStructure.encodeStringElement(serialDescriptor, 1, value.device);
        compositeEncoderBeginStructure.endStructure(serialDescriptor);
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        // Casts and delegates to the typed overload; any other type throws ClassCastException.
        serialize(encoder, (LinkRequest) value);
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
