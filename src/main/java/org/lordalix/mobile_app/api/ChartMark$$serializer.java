/*
 * Converts a chart mark, with x and y coordinates and an optional tip, between object form and a
 * kotlinx.serialization structure through a singleton serializer. The descriptor fixes x, y and
 * tip at positions 0, 1 and 2 and flags only tip as optional. deserialize, serialize and
 * childSerializers all use those same positions. Decoding collects the elements in any order into
 * a bit mask that goes with the values to the ChartMark constructor. Encoding always writes both
 * coordinates and writes the tip only under the condition checked before it.
 */
package org.lordalix.mobile_app.api;

import app.api.ChartMark;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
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

public final class ChartMark$$serializer implements GeneratedSerializer {
    public static final ChartMark$$serializer INSTANCE = new ChartMark$$serializer();
    public static final int $stable;
    private static final SerialDescriptor descriptor;

    static {
        $stable = 8;
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("org.lordalix.mobile_app.api.ChartMark", INSTANCE, 3);
        pluginDescriptor.addElement("x", false);
        pluginDescriptor.addElement("y", false);
        // true flags tip as optional, which lets serialize skip it and lets an input without a tip
        // decode with bit 4 clear.
        pluginDescriptor.addElement("tip", true);
        descriptor = pluginDescriptor;
    }

    @Override
    public final ChartMark deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor desc = descriptor;
        CompositeDecoder input = decoder.beginStructure(desc);
        String tip = null;
        double x = 0.0d;
        double y = 0.0d;
        // one bit per field that has been read
        int seenMask = 0;
        boolean decoding = true;
        // Loops until the decoder returns -1, the end-of-structure value; elements may arrive in
        // any order.
        while (decoding) {
            int index = input.decodeElementIndex(desc);
            if (index == -1) {
                decoding = false;
            } else if (index == 0) {
                x = input.decodeDoubleElement(desc, 0);
                // Bits are x 1, y 2 and tip 4, so an input with only x and y gives 3, and one with
                // all three gives 7.
                seenMask |= 1;
            } else if (index == 1) {
                y = input.decodeDoubleElement(desc, 1);
                seenMask |= 2;
            } else {
                if (index != 2) {
                    throw new UnknownFieldException(index);
                }
                tip = input.decodeStringElement(desc, 2);
                seenMask |= 4;
            }
        }
        input.endStructure(desc);
        // When the input has no tip, tip stays null here and bit 4 stays clear.
        return new ChartMark(seenMask, x, y, tip);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public final void serialize(Encoder encoder, ChartMark value) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor desc = descriptor;
        CompositeEncoder output = encoder.beginStructure(desc);
        double x = value.x;
        String tip = value.tip;
        output.encodeDoubleElement(desc, 0, x);
        output.encodeDoubleElement(desc, 1, value.y);
        // the tip is only written when it differs from its default or defaults are encoded
        if (output.shouldEncodeElementDefault(desc, 2) || !Intrinsics.areEqual(tip, "")) {
            output.encodeStringElement(desc, 2, tip);
        }
        output.endStructure(desc);
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        serialize(encoder, (ChartMark) value);
    }

    @Override // GeneratedSerializer
    public KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override // GeneratedSerializer
    public final KSerializer[] childSerializers() {
        DoubleSerializer doubleSerializer = DoubleSerializer.INSTANCE;
        // One DoubleSerializer instance fills both coordinate slots; the order must match the
        // descriptor positions.
        return new KSerializer[]{doubleSerializer, doubleSerializer, StringSerializer.INSTANCE};
    }

    private ChartMark$$serializer() {
    }
}
