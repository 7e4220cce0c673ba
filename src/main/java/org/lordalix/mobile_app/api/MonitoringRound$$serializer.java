/*
 * Converts MonitoringRound objects to and from a kotlinx.serialization structure of seven
 * elements: six strings and one int, the number. The static descriptor fixes the indexes used by
 * childSerializers, deserialize and serialize. Decoding loops until the decoder reports the end,
 * then closes the structure and builds the object from the values and a presence bitmask. Encoding
 * always writes the required elements and skips calendar when it equals "general" and name when it
 * is empty, unless the format asks for defaults.
 */
package org.lordalix.mobile_app.api;

import app.api.MonitoringRound;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

public final class MonitoringRound$$serializer implements GeneratedSerializer {
    /**
     * Single shared instance used by callers and by the descriptor.
     */
    public static final MonitoringRound$$serializer INSTANCE;
    public static final int $stable = 8;
    private static final SerialDescriptor descriptor;

    static {
        MonitoringRound$$serializer monitoringRound$$serializer = new MonitoringRound$$serializer();
        INSTANCE = monitoringRound$$serializer;
        // calendar at index 2 and name at index 4 are the only optional elements; id, cycle,
        // number, start_date and end_date are required.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("org.lordalix.mobile_app.api.MonitoringRound", monitoringRound$$serializer, 7);
        pluginGeneratedSerialDescriptor.addElement("id", false);
        pluginGeneratedSerialDescriptor.addElement("cycle", false);
        pluginGeneratedSerialDescriptor.addElement("calendar", true);
        pluginGeneratedSerialDescriptor.addElement("number", false);
        pluginGeneratedSerialDescriptor.addElement("name", true);
        pluginGeneratedSerialDescriptor.addElement("start_date", false);
        pluginGeneratedSerialDescriptor.addElement("end_date", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    private MonitoringRound$$serializer() {
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Index 3 uses the int serializer for number; every other index uses the string
        // serializer.
        return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, IntSerializer.INSTANCE, stringSerializer, stringSerializer, stringSerializer};
    }

    @Override
    public final MonitoringRound deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoderBeginStructure = decoder.beginStructure(serialDescriptor);
        // i10 gets bit 1 << n for each decoded index n; for example, a round with every element
        // except calendar and name gives 1 + 2 + 8 + 32 + 64 = 107.
        int i10 = 0;
        boolean zDecodeSequentially = true;
        // number starts at 0 rather than null, so an absent number can only be detected through
        // bit 8 of the mask.
        int iDecodeIntElement = 0;
        String string = null;
        String string2 = null;
        String string3 = null;
        String string4 = null;
        String string5 = null;
        String string6 = null;
        while (true) {
            // Reset to 3 on every pass and used as the index argument when the int element is
            // decoded in case 3.
            int iDecodeElementIndex = 3;
            // The loop is infinite and exits only here once -1 has been seen, closing the
            // structure before building the object.
            if (!zDecodeSequentially) {
                compositeDecoderBeginStructure.endStructure(serialDescriptor);
                return new MonitoringRound(i10, string, string2, string3, iDecodeIntElement, string4, string5, string6);
            }
            int iDecodeElementIndex2 = compositeDecoderBeginStructure.decodeElementIndex(serialDescriptor);
            switch (iDecodeElementIndex2) {
                case -1:
                    zDecodeSequentially = false;
                    break;
                case 0:
                    string = compositeDecoderBeginStructure.decodeStringElement(serialDescriptor, 0);
                    i10 |= 1;
                    break;
                case 1:
                    string2 = compositeDecoderBeginStructure.decodeStringElement(serialDescriptor, 1);
                    i10 |= 2;
                    break;
                case 2:
                    string3 = compositeDecoderBeginStructure.decodeStringElement(serialDescriptor, 2);
                    i10 |= 4;
                    break;
                case 3:
                    // Reads the int at index 3, since the local variable holds 3.
                    iDecodeIntElement = compositeDecoderBeginStructure.decodeIntElement(serialDescriptor, iDecodeElementIndex);
                    i10 |= 8;
                    break;
                case 4:
                    string4 = compositeDecoderBeginStructure.decodeStringElement(serialDescriptor, 4);
                    i10 |= 16;
                    break;
                case 5:
                    string5 = compositeDecoderBeginStructure.decodeStringElement(serialDescriptor, 5);
                    i10 |= 32;
                    break;
                case 6:
                    string6 = compositeDecoderBeginStructure.decodeStringElement(serialDescriptor, 6);
                    i10 |= 64;
                    break;
                default:
                    // Indexes outside 0 to 6 throw UnknownFieldException.
                    throw new UnknownFieldException(iDecodeElementIndex2);
            }
        }
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public final void serialize(Encoder encoder, MonitoringRound value) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoderBeginStructure = encoder.beginStructure(serialDescriptor);
        compositeEncoderBeginStructure.encodeStringElement(serialDescriptor, 0, value.id);
        compositeEncoderBeginStructure.encodeStringElement(serialDescriptor, 1, value.cycle);
        // With default settings, calendar is written only when it is not "general"; for example,
        // "school" is encoded and "general" is omitted.
        if (compositeEncoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 2) || !Intrinsics.areEqual(value.calendar, "general")) {
            compositeEncoderBeginStructure.encodeStringElement(serialDescriptor, 2, value.calendar);
        }
        // number is written as an int and is always present.
        compositeEncoderBeginStructure.encodeIntElement(serialDescriptor, 3, value.number);
        // name is skipped when it is the empty string, unless the format asks for defaults.
        if (compositeEncoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 4) || !Intrinsics.areEqual(value.name, "")) {
            compositeEncoderBeginStructure.encodeStringElement(serialDescriptor, 4, value.name);
        }
        compositeEncoderBeginStructure.encodeStringElement(serialDescriptor, 5, value.startDate);
        compositeEncoderBeginStructure.encodeStringElement(serialDescriptor, 6, value.endDate);
        compositeEncoderBeginStructure.endStructure(serialDescriptor);
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        // Casts the untyped value to MonitoringRound before delegating.
        serialize(encoder, (MonitoringRound) value);
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
