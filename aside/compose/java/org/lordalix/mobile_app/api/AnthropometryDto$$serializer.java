package org.lordalix.mobile_app.api;

import a9.e_2;

import c9.f_2;

import d9.a_2;
import d9.b_2;

import e9.a1_2;
import e9.c0_2;
import e9.n0_2;
import e9.p0;
import e9.q_2;
import e9.w_2;

import kotlin.jvm.internal.Intrinsics;

import org.lordalix.mobile_app.api.AnthropometryDto;

import r7.c_2;

/**
 * Serializador de {@link AnthropometryDto}.
 */
@c_2
public final class AnthropometryDto$$serializer implements w_2 {
    private static final f_2 descriptor;
    public static final AnthropometryDto$$serializer INSTANCE;
    public static final int $stable;

    private AnthropometryDto$$serializer() {
    }

    @Override
    public final a9.a_2[] childSerializers() {
        // Entry i serves field i in descriptor order. Entries 2 to 10 are wrapped by y1.c_2.r, and
        // these are exactly the nine fields held as nullable Integer or Double.
        return new a9.a_2[]{
            a1_2.a,
            a1_2.a,
            y1.c_2.r(c0_2.a),
            y1.c_2.r(q_2.a),
            y1.c_2.r(q_2.a),
            y1.c_2.r(q_2.a),
            y1.c_2.r(q_2.a),
            y1.c_2.r(q_2.a),
            y1.c_2.r(q_2.a),
            y1.c_2.r(q_2.a),
            y1.c_2.r(q_2.a),
            a1_2.a,
            a1_2.a,
            e9.f_2.a};
    }

    @Override
    public final f_2 getDescriptor() {
        return descriptor;
    }

    @Override
    public a9.a_2[] typeParametersSerializers() {
        return n0_2.b;
    }

    @Override
    public void serialize(d9.c_2 encoder, Object value) {
        this.serialize(encoder, (AnthropometryDto) value);
    }

    static {
        $stable = 8;
        AnthropometryDto$$serializer instance = new AnthropometryDto$$serializer();
        INSTANCE = instance;
        // The 14 names registered below fix each field's index. The case numbers in deserialize,
        // the index arguments in serialize and the order of childSerializers must all follow this
        // order.
        p0 generated = new p0("org.lordalix.mobile_app.api.AnthropometryDto", instance, 14);
        // The second argument is true for exactly the fields that serialize may skip. id and
        // measured_on are false and are always written.
        generated.l("id", false);
        generated.l("measured_on", false);
        generated.l("age_months", true);
        generated.l("weight_kg", true);
        generated.l("height_cm", true);
        generated.l("muac_cm", true);
        generated.l("bmi", true);
        generated.l("z_weight_age", true);
        generated.l("z_height_age", true);
        generated.l("z_weight_height", true);
        generated.l("z_bmi_age", true);
        generated.l("category", true);
        generated.l("category_label", true);
        generated.l("to_measure_again", true);
        descriptor = (f_2) generated;
    }

    @Override
    public final AnthropometryDto deserialize(b_2 decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        f_2 desc = this.getDescriptor();
        a_2 input = decoder.b(desc);
        boolean running = true;
        // Bit i is set when field i is read. For example, reading only id, measured_on and
        // to_measure_again gives 1 | 2 | 8192 = 8195. Fields never read keep null, or false for
        // toMeasureAgain.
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
        boolean toMeasureAgain = false;
        while (running) {
            // An index of -1 ends the loop. Any index outside 0 to 13 throws e_2 carrying that
            // index.
            int index = input.o(desc);
            switch (index) {
                case -1: {
                    running = false;
                    break;
                }
                case 0: {
                    id = input.A(desc, 0);
                    mask |= 1;
                    break;
                }
                case 1: {
                    measuredOn = input.A(desc, 1);
                    mask |= 2;
                    break;
                }
                case 2: {
                    // The current value is passed in. A field met twice sets the same bit again,
                    // and the value read last is stored.
                    ageMonths = (Integer) input.z(desc, 2, c0_2.a, ageMonths);
                    mask |= 4;
                    break;
                }
                case 3: {
                    weightKg = (Double) input.z(desc, 3, q_2.a, weightKg);
                    mask |= 8;
                    break;
                }
                case 4: {
                    heightCm = (Double) input.z(desc, 4, q_2.a, heightCm);
                    mask |= 16;
                    break;
                }
                case 5: {
                    muacCm = (Double) input.z(desc, 5, q_2.a, muacCm);
                    mask |= 32;
                    break;
                }
                case 6: {
                    bmi = (Double) input.z(desc, 6, q_2.a, bmi);
                    mask |= 64;
                    break;
                }
                case 7: {
                    zWeightAge = (Double) input.z(desc, 7, q_2.a, zWeightAge);
                    mask |= 128;
                    break;
                }
                case 8: {
                    zHeightAge = (Double) input.z(desc, 8, q_2.a, zHeightAge);
                    mask |= 256;
                    break;
                }
                case 9: {
                    zWeightHeight = (Double) input.z(desc, 9, q_2.a, zWeightHeight);
                    mask |= 512;
                    break;
                }
                case 10: {
                    zBmiAge = (Double) input.z(desc, 10, q_2.a, zBmiAge);
                    mask |= 1024;
                    break;
                }
                case 11: {
                    category = input.A(desc, 11);
                    mask |= 2048;
                    break;
                }
                case 12: {
                    categoryLabel = input.A(desc, 12);
                    mask |= 4096;
                    break;
                }
                case 13: {
                    toMeasureAgain = input.c(desc, 13);
                    mask |= 8192;
                    break;
                }
                default: {
                    throw new e_2(index);
                }
            }
        }
        // This is reached only when the loop ends on -1. If a field read throws, it is skipped.
        input.e(desc);
        // The mask goes first, ahead of the fields in descriptor order.
        AnthropometryDto result = new AnthropometryDto(mask, id, measuredOn, ageMonths, weightKg, heightCm, muacCm, bmi, zWeightAge, zHeightAge, zWeightHeight, zBmiAge, category, categoryLabel, toMeasureAgain);
        return result;
    }

    public final void serialize(d9.c_2 encoder, AnthropometryDto value) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        f_2 desc = this.getDescriptor();
        g9.q_2 output = encoder.b(desc);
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
        output.v(desc, 0, value.id);
        output.v(desc, 1, value.measuredOn);
        // An optional field is skipped only when output.x(desc) is false and the value equals its
        // default: null for the numbers, "" for both category strings, and false for
        // to_measure_again. For example, with only weight_kg set, indices 0, 1 and 3 are written,
        // plus any category that is not "".
        if (output.x(desc) || ageMonths != null) {
            output.t(desc, 2, c0_2.a, ageMonths);
        }
        if (output.x(desc) || weightKg != null) {
            output.t(desc, 3, q_2.a, weightKg);
        }
        if (output.x(desc) || heightCm != null) {
            output.t(desc, 4, q_2.a, heightCm);
        }
        if (output.x(desc) || muacCm != null) {
            output.t(desc, 5, q_2.a, muacCm);
        }
        if (output.x(desc) || bmi != null) {
            output.t(desc, 6, q_2.a, bmi);
        }
        if (output.x(desc) || zWeightAge != null) {
            output.t(desc, 7, q_2.a, zWeightAge);
        }
        if (output.x(desc) || zHeightAge != null) {
            output.t(desc, 8, q_2.a, zHeightAge);
        }
        if (output.x(desc) || zWeightHeight != null) {
            output.t(desc, 9, q_2.a, zWeightHeight);
        }
        if (output.x(desc) || zBmiAge != null) {
            output.t(desc, 10, q_2.a, zBmiAge);
        }
        if (output.x(desc) || !Intrinsics.areEqual(category, "")) {
            output.v(desc, 11, category);
        }
        if (output.x(desc) || !Intrinsics.areEqual(categoryLabel, "")) {
            output.v(desc, 12, categoryLabel);
        }
        if (output.x(desc) || toMeasureAgain) {
            output.o(desc, 13, toMeasureAgain);
        }

        output.w(desc);
    }
}
