/*
 * Converts a chart line record with the elements sd, d, label and label_y between its object form
 * and a kotlinx.serialization structure, using one shared singleton. The static block builds a
 * descriptor that fixes the four elements at positions 0 to 3, and deserialize, serialize and
 * childSerializers all address elements by those positions. Decoding reads elements in whatever
 * order the decoder reports them, marks each in a bit mask, and hands the mask and values to the
 * ChartLine constructor. Encoding always writes all four elements, since none is flagged optional.
 */
package org.lordalix.mobile_app.api;

import app.api.ChartLine;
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

public final class ChartLine$$serializer implements GeneratedSerializer {
    /**
     * INSTANCE is declared above the static block, so Java's textual initialization order has
     * already set it when the block passes it to the descriptor constructor; placed below, the
     * descriptor would receive null.
     */
    public static final ChartLine$$serializer INSTANCE = new ChartLine$$serializer();
    public static final int $stable;
    private static final SerialDescriptor descriptor;

    static {
        $stable = 8;
        // The last argument is the element count and must equal the number of addElement calls
        // that follow.
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("org.lordalix.mobile_app.api.ChartLine", INSTANCE, 4);
        // false marks the element as required, and the order of these calls fixes each element's
        // index.
        pluginDescriptor.addElement("sd", false);
        pluginDescriptor.addElement("d", false);
        pluginDescriptor.addElement("label", false);
        pluginDescriptor.addElement("label_y", false);
        descriptor = pluginDescriptor;
    }

    @Override
    public final ChartLine deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor desc = descriptor;
        CompositeDecoder input = decoder.beginStructure(desc);
        String d = null;
        String label = null;
        double sd = 0.0d;
        double labelY = 0.0d;
        // one bit per field that has been read
        int seenMask = 0;
        boolean decoding = true;
        // The decoder reports indexes in input order, not declaration order, so the loop runs
        // until it returns -1, the library's end-of-structure value.
        while (decoding) {
            int index = input.decodeElementIndex(desc);
            if (index == -1) {
                decoding = false;
            } else if (index == 0) {
                sd = input.decodeDoubleElement(desc, 0);
                // Each element sets its own bit: sd 1, d 2, label 4, label_y 8. An input with all
                // four gives 15, and one without label gives 11. A repeated key overwrites the
                // earlier value and leaves the mask unchanged.
                seenMask |= 1;
            } else if (index == 1) {
                d = input.decodeStringElement(desc, 1);
                seenMask |= 2;
            } else if (index == 2) {
                label = input.decodeStringElement(desc, 2);
                seenMask |= 4;
            } else {
                if (index != 3) {
                    throw new UnknownFieldException(index);
                }
                labelY = input.decodeDoubleElement(desc, 3);
                seenMask |= 8;
            }
        }
        input.endStructure(desc);
        // An element absent from the input arrives here as null or 0.0, with its bit clear.
        return new ChartLine(seenMask, sd, d, label, labelY);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public final void serialize(Encoder encoder, ChartLine value) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor desc = descriptor;
        CompositeEncoder output = encoder.beginStructure(desc);
        output.encodeDoubleElement(desc, 0, value.sd);
        output.encodeStringElement(desc, 1, value.d);
        output.encodeStringElement(desc, 2, value.label);
        output.encodeDoubleElement(desc, 3, value.labelY);
        output.endStructure(desc);
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        serialize(encoder, (ChartLine) value);
    }

    @Override // GeneratedSerializer
    public KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override // GeneratedSerializer
    public final KSerializer[] childSerializers() {
        DoubleSerializer doubleSerializer = DoubleSerializer.INSTANCE;
        // Entries line up with the descriptor positions: doubles at 0 and 3, strings at 1 and 2.
        return new KSerializer[]{doubleSerializer, StringSerializer.INSTANCE, StringSerializer.INSTANCE, doubleSerializer};
    }

    private ChartLine$$serializer() {
    }
}
