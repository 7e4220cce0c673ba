/*
 * Reads and writes Chart as twelve elements. Five of them are required: key, title, frame, lines
 * and marks. String elements use StringSerializer directly. The map at index 5 and the lists at 6,
 * 7, 9 and 10 take their serializers from Chart.childSerializers, an array of Lazy values indexed
 * by element position, and only those five slots are ever read from it. deserialize sets one mask
 * bit per element seen and passes the mask and the values to the Chart constructor. serialize
 * always writes the five required elements, and writes the rest only when they differ from "" or
 * the empty list, or when defaults are requested.
 */
package org.lordalix.mobile_app.api;

import app.api.Chart;
import kotlin.Lazy;
import kotlin.collections.EmptyList;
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

import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

/**
 * Serializador de {@link Chart}.
 */
public final class Chart$$serializer implements GeneratedSerializer {
    /**
     * The element order fixes the indices 0 to 11, which must line up with the slots read from
     * Chart.childSerializers.
     */
    private static final SerialDescriptor descriptor;
    public static final Chart$$serializer INSTANCE;
    public static final int $stable;

    /**
     * Private, so INSTANCE is the only instance.
     */
    private Chart$$serializer() {
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Slots 5, 6, 7, 9 and 10 are taken from Chart.childSerializers through getValue, which
        // creates each lazy serializer on first use. The other seven positions are plain strings.
        return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE,
            StringSerializer.INSTANCE, StringSerializer.INSTANCE,
            StringSerializer.INSTANCE, (KSerializer) Chart.childSerializers[5].getValue(),
            (KSerializer) Chart.childSerializers[6].getValue(), (KSerializer) Chart.childSerializers[7].getValue(),
            StringSerializer.INSTANCE, (KSerializer) Chart.childSerializers[9].getValue(),
            (KSerializer) Chart.childSerializers[10].getValue(), StringSerializer.INSTANCE};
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
    public void serialize(Encoder encoder, Object value) {
        this.serialize(encoder, (Chart) value);
    }

    static {
        $stable = 8;
        Chart$$serializer instance = new Chart$$serializer();
        INSTANCE = instance;
        // The count 12 must match the addElement calls. frame, lines and marks come between
        // optional elements but are themselves required.
        PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("org.lordalix.mobile_app.api.Chart", instance, 12);
        generated.addElement("key", false);
        generated.addElement("title", false);
        generated.addElement("note", true);
        generated.addElement("measure", true);
        generated.addElement("unit", true);
        generated.addElement("frame", false);
        generated.addElement("lines", false);
        generated.addElement("marks", false);
        generated.addElement("path", true);
        generated.addElement("x_ticks", true);
        generated.addElement("y_ticks", true);
        generated.addElement("x_title", true);
        descriptor = (SerialDescriptor) generated;
    }

    @Override
    public final Chart deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor desc = this.getDescriptor();
        CompositeDecoder input = decoder.beginStructure(desc);
        // The Lazy array is fetched once and indexed by element number. getValue is called only
        // for elements that actually appear in the input.
        Lazy[] serializers = Chart.childSerializers;
        boolean running = true;
        // Bit i marks element i. With only key, title, frame, lines and marks present, the mask is
        // 1 + 2 + 32 + 64 + 128 = 227.
        int mask = 0;
        String key = null;
        String title = null;
        String note = null;
        String measure = null;
        String unit = null;
        // frame is held as a raw Map and the list fields as raw Lists. Their contents are whatever
        // the serializers from Chart.childSerializers produce.
        Map frame = null;
        List lines = null;
        List marks = null;
        String path = null;
        List xTicks = null;
        List yTicks = null;
        String xTitle = null;
        while (running) {
            int index = input.decodeElementIndex(desc);
            switch (index) {
                case -1: {
                    running = false;
                    break;
                }
                case 0: {
                    key = input.decodeStringElement(desc, 0);
                    mask |= 1;
                    break;
                }
                case 1: {
                    title = input.decodeStringElement(desc, 1);
                    mask |= 2;
                    break;
                }
                case 2: {
                    note = input.decodeStringElement(desc, 2);
                    mask |= 4;
                    break;
                }
                case 3: {
                    measure = input.decodeStringElement(desc, 3);
                    mask |= 8;
                    break;
                }
                case 4: {
                    unit = input.decodeStringElement(desc, 4);
                    mask |= 16;
                    break;
                }
                case 5: {
                    // The current frame is passed as the previous value, so a repeated frame
                    // element is decoded with the earlier map available.
                    frame = (Map) input.decodeSerializableElement(desc, 5, (KSerializer) serializers[5].getValue(), frame);
                    mask |= 32;
                    break;
                }
                case 6: {
                    lines = (List) input.decodeSerializableElement(desc, 6, (KSerializer) serializers[6].getValue(), lines);
                    mask |= 64;
                    break;
                }
                case 7: {
                    marks = (List) input.decodeSerializableElement(desc, 7, (KSerializer) serializers[7].getValue(), marks);
                    mask |= 128;
                    break;
                }
                case 8: {
                    path = input.decodeStringElement(desc, 8);
                    mask |= 256;
                    break;
                }
                case 9: {
                    xTicks = (List) input.decodeSerializableElement(desc, 9, (KSerializer) serializers[9].getValue(), xTicks);
                    mask |= 512;
                    break;
                }
                case 10: {
                    yTicks = (List) input.decodeSerializableElement(desc, 10, (KSerializer) serializers[10].getValue(), yTicks);
                    mask |= 1024;
                    break;
                }
                case 11: {
                    xTitle = input.decodeStringElement(desc, 11);
                    mask |= 2048;
                    break;
                }
                default: {
                    // An index outside 0 to 11 throws UnknownFieldException carrying that index.
                    throw new UnknownFieldException(index);
                }
            }
        }
        input.endStructure(desc);
        // The mask comes first, then all twelve values in descriptor order.
        Chart result = new Chart(mask, key, title, note, measure, unit, frame, lines, marks, path, xTicks, yTicks, xTitle);
        return result;
    }

    public final void serialize(Encoder encoder, Chart value) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor desc = this.getDescriptor();
        CompositeEncoder output = encoder.beginStructure(desc);
        // The same Lazy array as in deserialize, so encoding and decoding use the same serializers
        // for each slot.
        Lazy[] serializers = Chart.childSerializers;
        String key = value.key;
        String xTitle = value.xTitle;
        List yTicks = value.yTicks;
        List xTicks = value.xTicks;
        String path = value.path;
        String unit = value.unit;
        String measure = value.measure;
        String note = value.note;
        // key and title are required, so they are always written first.
        output.encodeStringElement(desc, 0, key);
        output.encodeStringElement(desc, 1, value.title);
        // The default for note, measure, unit, path and x_title is "". A value equal to it is left
        // out when output.shouldEncodeElementDefault(desc, 2) is false.
        if (output.shouldEncodeElementDefault(desc, 2) || !Intrinsics.areEqual(note, "")) {
            output.encodeStringElement(desc, 2, note);
        }
        if (output.shouldEncodeElementDefault(desc, 3) || !Intrinsics.areEqual(measure, "")) {
            output.encodeStringElement(desc, 3, measure);
        }
        if (output.shouldEncodeElementDefault(desc, 4) || !Intrinsics.areEqual(unit, "")) {
            output.encodeStringElement(desc, 4, unit);
        }
        // frame, lines and marks are required, so they are written every time with no default
        // comparison.
        output.encodeSerializableElement(desc, 5, (KSerializer) serializers[5].getValue(), value.frame);
        output.encodeSerializableElement(desc, 6, (KSerializer) serializers[6].getValue(), value.lines);
        output.encodeSerializableElement(desc, 7, (KSerializer) serializers[7].getValue(), value.marks);
        if (output.shouldEncodeElementDefault(desc, 8) || !Intrinsics.areEqual(path, "")) {
            output.encodeStringElement(desc, 8, path);
        }
        // x_ticks and y_ticks are compared by equality against EmptyList.INSTANCE, not against null. A list
        // equal to it is left out when output.shouldEncodeElementDefault(desc, 9) is false.
        boolean encodeDefaults = output.shouldEncodeElementDefault(desc, 9);
        EmptyList emptyList = EmptyList.INSTANCE;
        if (encodeDefaults || !Intrinsics.areEqual(xTicks, emptyList)) {
            output.encodeSerializableElement(desc, 9, (KSerializer) serializers[9].getValue(), xTicks);
        }
        if (output.shouldEncodeElementDefault(desc, 10) || !Intrinsics.areEqual(yTicks, emptyList)) {
            output.encodeSerializableElement(desc, 10, (KSerializer) serializers[10].getValue(), yTicks);
        }
        if (output.shouldEncodeElementDefault(desc, 11) || !Intrinsics.areEqual(xTitle, "")) {
            output.encodeStringElement(desc, 11, xTitle);
        }

        // Closes the structure opened above, so every element must be written before this call.
        output.endStructure(desc);
    }
}
