/*
 * Converts AnthropometryDto to and from kotlinx.serialization's element-by-element form using a
 * fixed layout of fourteen elements. The static block builds the descriptor once. The order of its
 * elements sets the index that childSerializers, deserialize and serialize all follow, so the four
 * must change together. deserialize keeps each value the decoder reports in a local and sets one
 * mask bit per index seen, then passes the mask and the values to the AnthropometryDto
 * constructor. serialize always writes the two required strings, and writes each optional element
 * only when it differs from its default or the encoder asks for defaults.
 */
package org.lordalix.mobile_app.api;

import app.api.AnthropometryDto;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

import kotlin.jvm.internal.Intrinsics;

/**
 * Serializador de {@link AnthropometryDto}.
 */
public final class AnthropometryDto$$serializer implements GeneratedSerializer {
    /**
     * Built once in the static block and read by every method through getDescriptor. Its element
     * order gives each field its index.
     */
    private static final SerialDescriptor descriptor;
    /**
     * The single shared instance, created in the static block. The descriptor is built with it as
     * its owner.
     */
    public static final AnthropometryDto$$serializer INSTANCE;
    public static final int $stable;

    /**
     * Private, so INSTANCE is the only instance.
     */
    private AnthropometryDto$$serializer() {
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Entry i serves field i in descriptor order. Entries 2 to 10 are wrapped by BuiltinSerializersKt.getNullable, and
        // these are exactly the nine fields held as nullable Integer or Double.
        return new KSerializer[]{
            StringSerializer.INSTANCE,
            StringSerializer.INSTANCE,
            BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE),
            BuiltinSerializersKt.getNullable(DoubleSerializer.INSTANCE),
            BuiltinSerializersKt.getNullable(DoubleSerializer.INSTANCE),
            BuiltinSerializersKt.getNullable(DoubleSerializer.INSTANCE),
            BuiltinSerializersKt.getNullable(DoubleSerializer.INSTANCE),
            BuiltinSerializersKt.getNullable(DoubleSerializer.INSTANCE),
            BuiltinSerializersKt.getNullable(DoubleSerializer.INSTANCE),
            BuiltinSerializersKt.getNullable(DoubleSerializer.INSTANCE),
            BuiltinSerializersKt.getNullable(DoubleSerializer.INSTANCE),
            StringSerializer.INSTANCE,
            StringSerializer.INSTANCE,
            BooleanSerializer.INSTANCE};
    }

    /**
     * Returns the same descriptor object on every call, so the element indices stay the same for
     * encoding and decoding.
     */
    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    /**
     * Returns the library's shared empty array, so no serializers for type arguments are offered.
     */
    @Override
    public KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    /**
     * Untyped entry point of the interface. It casts and delegates to the typed serialize below,
     * so passing any other type throws ClassCastException.
     */
    @Override
    public void serialize(Encoder encoder, Object value) {
        this.serialize(encoder, (AnthropometryDto) value);
    }

    static {
        $stable = 8;
        // The descriptor is given this instance as its owner. The count 14 passed with it must
        // equal the number of addElement calls that follow.
        AnthropometryDto$$serializer instance = new AnthropometryDto$$serializer();
        INSTANCE = instance;
        PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("org.lordalix.mobile_app.api.AnthropometryDto", instance, 14);
        // The second argument of addElement marks an element optional, so only id and measured_on
        // are required. The position of each call becomes the index used in the switch and in both
        // serialize paths.
        generated.addElement("id", false);
        generated.addElement("measured_on", false);
        generated.addElement("age_months", true);
        generated.addElement("weight_kg", true);
        generated.addElement("height_cm", true);
        generated.addElement("muac_cm", true);
        generated.addElement("bmi", true);
        generated.addElement("z_weight_age", true);
        generated.addElement("z_height_age", true);
        generated.addElement("z_weight_height", true);
        generated.addElement("z_bmi_age", true);
        generated.addElement("category", true);
        generated.addElement("category_label", true);
        generated.addElement("to_measure_again", true);
        descriptor = (SerialDescriptor) generated;
    }

    @Override
    public final AnthropometryDto deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor desc = this.getDescriptor();
        CompositeDecoder input = decoder.beginStructure(desc);
        // Index i sets bit 1 << i. For example, input holding only id, measured_on and weight_kg
        // gives 1 | 2 | 8 = 11.
        boolean running = true;
        int mask = 0;
        String id = null;
        String measuredOn = null;
        Integer ageMonths = null;
        Double weightKg = null;
        Double heightCm = null;
        Double muacCm = null;
        Double bmi = null;
        Double zWeightAge = null;
        Double zHeightAge = null;
        Double zWeightHeight = null;
        Double zBmiAge = null;
        String category = null;
        String categoryLabel = null;
        // Each local starts as null or false. An element missing from the input keeps that
        // starting value and leaves its mask bit clear.
        boolean toMeasureAgain = false;
        while (running) {
            // An index of -1 ends the loop. Any index outside 0 to 13 throws UnknownFieldException carrying that
            // index.
            int index = input.decodeElementIndex(desc);
            switch (index) {
                case -1: {
                    running = false;
                    break;
                }
                case 0: {
                    // If id appears twice, the later value overwrites the earlier one and the mask
                    // does not change, because its bit is already set.
                    id = input.decodeStringElement(desc, 0);
                    mask |= 1;
                    break;
                }
                case 1: {
                    measuredOn = input.decodeStringElement(desc, 1);
                    mask |= 2;
                    break;
                }
                case 2: {
                    // The current ageMonths is passed as the previous value. The nullable path
                    // accepts an explicit null and still sets the bit, so "sent as null" and
                    // "absent" differ only in the mask.
                    ageMonths = (Integer) input.decodeNullableSerializableElement(desc, 2, IntSerializer.INSTANCE, ageMonths);
                    mask |= 4;
                    break;
                }
                case 3: {
                    weightKg = (Double) input.decodeNullableSerializableElement(desc, 3, DoubleSerializer.INSTANCE, weightKg);
                    mask |= 8;
                    break;
                }
                case 4: {
                    heightCm = (Double) input.decodeNullableSerializableElement(desc, 4, DoubleSerializer.INSTANCE, heightCm);
                    mask |= 16;
                    break;
                }
                case 5: {
                    muacCm = (Double) input.decodeNullableSerializableElement(desc, 5, DoubleSerializer.INSTANCE, muacCm);
                    mask |= 32;
                    break;
                }
                case 6: {
                    bmi = (Double) input.decodeNullableSerializableElement(desc, 6, DoubleSerializer.INSTANCE, bmi);
                    mask |= 64;
                    break;
                }
                case 7: {
                    zWeightAge = (Double) input.decodeNullableSerializableElement(desc, 7, DoubleSerializer.INSTANCE, zWeightAge);
                    mask |= 128;
                    break;
                }
                case 8: {
                    zHeightAge = (Double) input.decodeNullableSerializableElement(desc, 8, DoubleSerializer.INSTANCE, zHeightAge);
                    mask |= 256;
                    break;
                }
                case 9: {
                    zWeightHeight = (Double) input.decodeNullableSerializableElement(desc, 9, DoubleSerializer.INSTANCE, zWeightHeight);
                    mask |= 512;
                    break;
                }
                case 10: {
                    zBmiAge = (Double) input.decodeNullableSerializableElement(desc, 10, DoubleSerializer.INSTANCE, zBmiAge);
                    mask |= 1024;
                    break;
                }
                case 11: {
                    // category and category_label are read with decodeStringElement, not with the
                    // nullable path that the numeric fields use.
                    category = input.decodeStringElement(desc, 11);
                    mask |= 2048;
                    break;
                }
                case 12: {
                    categoryLabel = input.decodeStringElement(desc, 12);
                    mask |= 4096;
                    break;
                }
                case 13: {
                    toMeasureAgain = input.decodeBooleanElement(desc, 13);
                    mask |= 8192;
                    break;
                }
                default: {
                    throw new UnknownFieldException(index);
                }
            }
        }
        // The structure is closed before the object is built, so a failure while closing means no
        // AnthropometryDto is returned.
        input.endStructure(desc);
        // The mask comes first, followed by the fourteen values in descriptor order.
        AnthropometryDto result = new AnthropometryDto(mask, id, measuredOn, ageMonths, weightKg, heightCm, muacCm, bmi, zWeightAge, zHeightAge, zWeightHeight, zBmiAge, category, categoryLabel, toMeasureAgain);
        return result;
    }

    /**
     * Typed serializer. It rejects a null encoder or value at the start, then writes elements in
     * index order inside one beginStructure and endStructure pair.
     */
    public final void serialize(Encoder encoder, AnthropometryDto value) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor desc = this.getDescriptor();
        CompositeEncoder output = encoder.beginStructure(desc);
        // The order in which these fields are read does not change the output. Output order
        // follows the index order of the encode calls below.
        Double zWeightAge = value.zWeightAge;
        Double zHeightAge = value.zHeightAge;
        Double zWeightHeight = value.zWeightHeight;
        Double zBmiAge = value.zBmiAge;
        Double bmi = value.bmi;
        Integer ageMonths = value.ageMonths;
        Double weightKg = value.weightKg;
        Double heightCm = value.heightCm;
        Double muacCm = value.muacCm;
        String category = value.category;
        String categoryLabel = value.categoryLabel;
        boolean toMeasureAgain = value.toMeasureAgain;
        // id and measured_on are required elements, so they are written every time with no default
        // check.
        output.encodeStringElement(desc, 0, value.id);
        output.encodeStringElement(desc, 1, value.measuredOn);
        // An optional field is skipped only when output.shouldEncodeElementDefault(desc, 2) is false and the value equals its
        // default: null for the numbers, "" for both category strings, and false for
        // to_measure_again. For example, with only weight_kg set, indices 0, 1 and 3 are written,
        // plus any category that is not "".
        if (output.shouldEncodeElementDefault(desc, 2) || ageMonths != null) {
            output.encodeNullableSerializableElement(desc, 2, IntSerializer.INSTANCE, ageMonths);
        }
        if (output.shouldEncodeElementDefault(desc, 3) || weightKg != null) {
            output.encodeNullableSerializableElement(desc, 3, DoubleSerializer.INSTANCE, weightKg);
        }
        if (output.shouldEncodeElementDefault(desc, 4) || heightCm != null) {
            output.encodeNullableSerializableElement(desc, 4, DoubleSerializer.INSTANCE, heightCm);
        }
        if (output.shouldEncodeElementDefault(desc, 5) || muacCm != null) {
            output.encodeNullableSerializableElement(desc, 5, DoubleSerializer.INSTANCE, muacCm);
        }
        if (output.shouldEncodeElementDefault(desc, 6) || bmi != null) {
            output.encodeNullableSerializableElement(desc, 6, DoubleSerializer.INSTANCE, bmi);
        }
        if (output.shouldEncodeElementDefault(desc, 7) || zWeightAge != null) {
            output.encodeNullableSerializableElement(desc, 7, DoubleSerializer.INSTANCE, zWeightAge);
        }
        if (output.shouldEncodeElementDefault(desc, 8) || zHeightAge != null) {
            output.encodeNullableSerializableElement(desc, 8, DoubleSerializer.INSTANCE, zHeightAge);
        }
        if (output.shouldEncodeElementDefault(desc, 9) || zWeightHeight != null) {
            output.encodeNullableSerializableElement(desc, 9, DoubleSerializer.INSTANCE, zWeightHeight);
        }
        if (output.shouldEncodeElementDefault(desc, 10) || zBmiAge != null) {
            output.encodeNullableSerializableElement(desc, 10, DoubleSerializer.INSTANCE, zBmiAge);
        }
        if (output.shouldEncodeElementDefault(desc, 11) || !Intrinsics.areEqual(category, "")) {
            output.encodeStringElement(desc, 11, category);
        }
        if (output.shouldEncodeElementDefault(desc, 12) || !Intrinsics.areEqual(categoryLabel, "")) {
            output.encodeStringElement(desc, 12, categoryLabel);
        }
        // to_measure_again is written only when it is true, unless the encoder asks for defaults.
        if (output.shouldEncodeElementDefault(desc, 13) || toMeasureAgain) {
            output.encodeBooleanElement(desc, 13, toMeasureAgain);
        }

        // Closes the structure opened above, so every element must be written before this call.
        output.endStructure(desc);
    }
}
