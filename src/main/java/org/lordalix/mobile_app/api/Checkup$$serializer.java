/*
 * Converts a checkup record between object form and a kotlinx.serialization structure through a
 * singleton serializer. The descriptor lists six elements: id and checked_on are required strings,
 * and the other four are optional and nullable (three booleans and one int count). Decoding
 * gathers elements in any order, marks each in a bit mask, and passes the mask and values to the
 * Checkup constructor. Encoding always writes the two strings and writes each optional field only
 * when it is non-null or defaults are requested. childSerializers follows the same six positions
 * and wraps the optional ones as nullable.
 */
package org.lordalix.mobile_app.api;

import app.api.Checkup;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

public final class Checkup$$serializer implements GeneratedSerializer {
    /**
     * INSTANCE comes before the static block, so it is already set when the block passes it to the
     * descriptor constructor.
     */
    public static final Checkup$$serializer INSTANCE = new Checkup$$serializer();
    public static final int $stable;
    private static final SerialDescriptor descriptor;

    static {
        $stable = 8;
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("org.lordalix.mobile_app.api.Checkup", INSTANCE, 6);
        pluginDescriptor.addElement("id", false);
        pluginDescriptor.addElement("checked_on", false);
        // Positions 2 through 5 are flagged optional, which lets serialize omit unset values and
        // lets inputs without them decode.
        pluginDescriptor.addElement("had_medical_checkup", true);
        pluginDescriptor.addElement("checkups_count", true);
        pluginDescriptor.addElement("had_problems", true);
        pluginDescriptor.addElement("takes_supplements", true);
        descriptor = pluginDescriptor;
    }

    @Override
    public final Checkup deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor desc = descriptor;
        CompositeDecoder input = decoder.beginStructure(desc);
        String id = null;
        String checkedOn = null;
        // The optional fields start as null, so a key missing from the input leaves null with its
        // bit clear.
        Boolean hadMedicalCheckup = null;
        Integer checkupsCount = null;
        Boolean hadProblems = null;
        Boolean takesSupplements = null;
        // one bit per field that has been read
        int seenMask = 0;
        boolean decoding = true;
        while (decoding) {
            int index = input.decodeElementIndex(desc);
            // Index -1 is the decoder's end-of-structure signal. Every other case reads one
            // element and continues the loop, in whatever order the input holds the elements.
            switch (index) {
                case -1:
                    decoding = false;
                    continue;
                case 0:
                    id = input.decodeStringElement(desc, 0);
                    seenMask |= 1;
                    continue;
                case 1:
                    checkedOn = input.decodeStringElement(desc, 1);
                    seenMask |= 2;
                    continue;
                case 2:
                    // The current value is passed back as the previous value. An explicit null in
                    // the input is stored with the bit still set, so a present null and an absent
                    // key differ only in the mask.
                    hadMedicalCheckup = (Boolean) input.decodeNullableSerializableElement(desc, 2, BooleanSerializer.INSTANCE, hadMedicalCheckup);
                    seenMask |= 4;
                    continue;
                case 3:
                    checkupsCount = (Integer) input.decodeNullableSerializableElement(desc, 3, IntSerializer.INSTANCE, checkupsCount);
                    // Bits are id 1, checked_on 2, had_medical_checkup 4, checkups_count 8,
                    // had_problems 16 and takes_supplements 32. An input with id, checked_on and
                    // checkups_count gives 1 + 2 + 8 = 11, and one with all six gives 63.
                    seenMask |= 8;
                    continue;
                case 4:
                    hadProblems = (Boolean) input.decodeNullableSerializableElement(desc, 4, BooleanSerializer.INSTANCE, hadProblems);
                    seenMask |= 16;
                    continue;
                case 5:
                    takesSupplements = (Boolean) input.decodeNullableSerializableElement(desc, 5, BooleanSerializer.INSTANCE, takesSupplements);
                    seenMask |= 32;
                    continue;
                default:
                    // Reached only when the decoder reports an index outside 0 to 5.
                    throw new UnknownFieldException(index);
            }
        }
        input.endStructure(desc);
        return new Checkup(seenMask, id, checkedOn, hadMedicalCheckup, checkupsCount, hadProblems, takesSupplements);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public final void serialize(Encoder encoder, Checkup value) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor desc = descriptor;
        CompositeEncoder output = encoder.beginStructure(desc);
        String id = value.id;
        Boolean takesSupplements = value.takesSupplements;
        Boolean hadProblems = value.hadProblems;
        Integer checkupsCount = value.checkupsCount;
        Boolean hadMedicalCheckup = value.hadMedicalCheckup;
        output.encodeStringElement(desc, 0, id);
        output.encodeStringElement(desc, 1, value.checkedOn);
        // optional fields are only written when set or when defaults are encoded
        if (output.shouldEncodeElementDefault(desc, 2) || hadMedicalCheckup != null) {
            // encodeNullableSerializableElement accepts null, so when defaults are requested a
            // null field is written as an explicit null rather than dropped.
            output.encodeNullableSerializableElement(desc, 2, BooleanSerializer.INSTANCE, hadMedicalCheckup);
        }
        if (output.shouldEncodeElementDefault(desc, 3) || checkupsCount != null) {
            output.encodeNullableSerializableElement(desc, 3, IntSerializer.INSTANCE, checkupsCount);
        }
        if (output.shouldEncodeElementDefault(desc, 4) || hadProblems != null) {
            output.encodeNullableSerializableElement(desc, 4, BooleanSerializer.INSTANCE, hadProblems);
        }
        if (output.shouldEncodeElementDefault(desc, 5) || takesSupplements != null) {
            output.encodeNullableSerializableElement(desc, 5, BooleanSerializer.INSTANCE, takesSupplements);
        }
        // endStructure comes after the last element write and closes what beginStructure opened.
        output.endStructure(desc);
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        serialize(encoder, (Checkup) value);
    }

    @Override // GeneratedSerializer
    public KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override // GeneratedSerializer
    public final KSerializer[] childSerializers() {
        BooleanSerializer booleanSerializer = BooleanSerializer.INSTANCE;
        // Positions 2 to 5 use BuiltinSerializersKt.getNullable around the element serializer, the same positions that
        // serialize checks against null.
        return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(booleanSerializer), BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE), BuiltinSerializersKt.getNullable(booleanSerializer), BuiltinSerializersKt.getNullable(booleanSerializer)};
    }

    private Checkup$$serializer() {
    }
}
