/*
 * Converts RecordTag values to and from a kotlinx.serialization format as a structure of three
 * string elements: code, label and title. The single shared instance owns one descriptor, built
 * once in the static block, and both deserialize and serialize pass it to every element call.
 * Index 0, 1 and 2 must name the same element in the descriptor, in childSerializers, in the
 * decode switch and in the encode calls, so adding or moving an element means changing all four
 * together.
 */
package org.lordalix.mobile_app.api;

import app.api.RecordTag;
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

/**
 * Serializer for RecordTag, a tag on a person record. The elements added with false are required.
 */
public final class RecordTag$$serializer implements GeneratedSerializer {
    public static final RecordTag$$serializer INSTANCE;
    public static final int $stable;
    /**
     * Built once and shared by every call; its element names are the keys a format such as Json
     * reads and writes.
     */
    private static final SerialDescriptor descriptor;

    static {
        RecordTag$$serializer instance = new RecordTag$$serializer();
        INSTANCE = instance;
        $stable = 8;
        // The third argument is the element count and must equal the number of addElement calls
        // below.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("org.lordalix.mobile_app.api.RecordTag", instance, 3);
        pluginGeneratedSerialDescriptor.addElement("code", false);
        pluginGeneratedSerialDescriptor.addElement("label", false);
        pluginGeneratedSerialDescriptor.addElement("title", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    private RecordTag$$serializer() {
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // One serializer per element, in descriptor order; all three elements are plain strings
        // that cannot be null.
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
    public final RecordTag deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = getDescriptor();
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        boolean reading = true;
        // Bit i is set once element i has been read. Input holding only code and label ends with 1
        // | 2 = 3, and title keeps null.
        int seenFields = 0;
        String code = null;
        String label = null;
        String title = null;
        while (reading) {
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            switch (index) {
                // -1 is the decoder's signal that no elements remain, which ends the loop.
                case -1:
                    reading = false;
                    break;
                case 0:
                    code = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                    seenFields |= 1;
                    break;
                case 1:
                    label = compositeDecoder.decodeStringElement(serialDescriptor, 1);
                    seenFields |= 2;
                    break;
                case 2:
                    title = compositeDecoder.decodeStringElement(serialDescriptor, 2);
                    seenFields |= 4;
                    break;
                default:
                    // Any other index has no element here, so decoding stops with an exception.
                    throw new UnknownFieldException(index);
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        // The constructor gets the mask along with the values, so an absent element can be told
        // apart from one that was read.
        return new RecordTag(seenFields, code, label, title);
    }

    public final void serialize(Encoder encoder, RecordTag value) {
        SerialDescriptor serialDescriptor = getDescriptor();
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        // Optional elements are written when defaults are encoded or the value differs from its default.
        compositeEncoder.encodeStringElement(serialDescriptor, 0, value.code);
        compositeEncoder.encodeStringElement(serialDescriptor, 1, value.label);
        // With title "" and defaults not requested, both checks fail and title is left out; a
        // title such as "Dr" is written either way.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 2) || !Intrinsics.areEqual(value.title, "")) {
            compositeEncoder.encodeStringElement(serialDescriptor, 2, value.title);
        }
        compositeEncoder.endStructure(serialDescriptor);
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        // Bridges the untyped interface method to the typed one; a value that is not a RecordTag
        // fails the cast with ClassCastException.
        serialize(encoder, (RecordTag) value);
    }
}
