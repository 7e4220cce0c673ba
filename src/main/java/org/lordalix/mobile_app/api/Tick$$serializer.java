/*
 * Converts Tick values to and from a kotlinx.serialization format as three elements: optional
 * nullable doubles x and y, and a required string text. deserialize takes elements in whatever
 * order the decoder reports them and records each one in a bit mask. serialize writes text on
 * every call, and writes x or y only when it is non-null or defaults are requested. Indices 0 to 2
 * must agree across the descriptor, childSerializers, the decode switch and the encode calls.
 */
package org.lordalix.mobile_app.api;

import app.api.Tick;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Serializer for Tick, an axis tick of a chart. The elements added with false are required.
 */
public final class Tick$$serializer implements GeneratedSerializer {
    public static final Tick$$serializer INSTANCE;
    public static final int $stable;
    private static final SerialDescriptor descriptor;

    static {
        Tick$$serializer instance = new Tick$$serializer();
        INSTANCE = instance;
        $stable = 8;
        // Three elements; the count must match the addElement calls below.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("org.lordalix.mobile_app.api.Tick", instance, 3);
        // x and y take indices 0 and 1 and are optional; the required text is index 2.
        pluginGeneratedSerialDescriptor.addElement("x", true);
        pluginGeneratedSerialDescriptor.addElement("y", true);
        pluginGeneratedSerialDescriptor.addElement("text", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    private Tick$$serializer() {
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // getNullable around DoubleSerializer lets x and y hold null, which is why they are boxed
        // Double rather than double.
        return new KSerializer[]{BuiltinSerializersKt.getNullable(DoubleSerializer.INSTANCE), BuiltinSerializersKt.getNullable(DoubleSerializer.INSTANCE), stringSerializer};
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
    public final Tick deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = getDescriptor();
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        boolean reading = true;
        // Bit i marks element i as read, so {"text":"5"} ends with mask 4 and leaves x and y null.
        int seenFields = 0;
        Double x = null;
        Double y = null;
        String text = null;
        while (reading) {
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    // The current x is passed as the previous value. An explicit null still sets
                    // bit 1.
                    x = (Double) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 0, DoubleSerializer.INSTANCE, x);
                    seenFields |= 1;
                    break;
                case 1:
                    y = (Double) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 1, DoubleSerializer.INSTANCE, y);
                    seenFields |= 2;
                    break;
                case 2:
                    text = compositeDecoder.decodeStringElement(serialDescriptor, 2);
                    seenFields |= 4;
                    break;
                default:
                    // Any index outside 0 to 2 matches no element and aborts decoding.
                    throw new UnknownFieldException(index);
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        // The mask goes to the constructor with the values, so it can tell whether x, y and text
        // were present.
        return new Tick(seenFields, x, y, text);
    }

    public final void serialize(Encoder encoder, Tick value) {
        SerialDescriptor serialDescriptor = getDescriptor();
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        // Optional elements are written when defaults are encoded or the value differs from its default.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 0) || value.x != null) {
            // Only null is skipped here: an x of 0.0 is non-null and is written.
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 0, DoubleSerializer.INSTANCE, value.x);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 1) || value.y != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 1, DoubleSerializer.INSTANCE, value.y);
        }
        // text is written after the optional coordinates on every call, whether or not they were
        // written.
        compositeEncoder.encodeStringElement(serialDescriptor, 2, value.text);
        compositeEncoder.endStructure(serialDescriptor);
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        // Bridges the untyped interface method to the typed one; any other type fails the cast
        // with ClassCastException.
        serialize(encoder, (Tick) value);
    }
}
