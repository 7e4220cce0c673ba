package org.lordalix.mobile_app.api;

import a9.e_2;

import c9.f_2;

import d9.a_2;
import d9.b_2;

import e9.a1_2;
import e9.n0_2;
import e9.p0;
import e9.q_2;
import e9.w_2;

import g8.k_2;

import java.util.List;

import org.lordalix.mobile_app.api.ToConfirm;

import r7.c_2;
import r7.g_2;

import s7.s_2;

@c_2
public final class ToConfirm$$serializer implements w_2 {
    public static final ToConfirm$$serializer INSTANCE = new ToConfirm$$serializer();
    public static final int $stable;
    private static final f_2 descriptor;

    static {
        $stable = 8;
        // The 13 here must equal the number of names registered below. Each name's registration
        // order fixes its index. That index is reused as the slot in childSerializers, the case
        // label in deserialize and the index argument of every write in serialize. Reordering or
        // inserting a name means renumbering all four places together.
        p0 pluginDescriptor = new p0("org.lordalix.mobile_app.api.ToConfirm", INSTANCE, 13);
        // id, status, person, measured_on and updated_at are registered with false. serialize
        // writes exactly these five unconditionally. The eight registered with true are exactly
        // the fields serialize writes behind a condition.
        pluginDescriptor.l("id", false);
        pluginDescriptor.l("status", false);
        pluginDescriptor.l("person", false);
        pluginDescriptor.l("person_name", true);
        pluginDescriptor.l("unit", true);
        pluginDescriptor.l("unit_name", true);
        pluginDescriptor.l("community_name", true);
        pluginDescriptor.l("measured_on", false);
        pluginDescriptor.l("weight_kg", true);
        pluginDescriptor.l("height_cm", true);
        pluginDescriptor.l("muac_cm", true);
        pluginDescriptor.l("reasons", true);
        pluginDescriptor.l("updated_at", false);
        descriptor = pluginDescriptor;
    }

    private ToConfirm$$serializer() {
    }

    @Override
    public final a9.a_2[] childSerializers() {
        g_2[] childSerializers = ToConfirm.childSerializers;
        // Length 13 matches the descriptor's element count, and slot i belongs to field index i.
        Object[] serializerArr = new a9.a_2[13];
        a1_2 stringSerializer = a1_2.a;
        serializerArr[0] = stringSerializer;
        serializerArr[1] = stringSerializer;
        serializerArr[2] = stringSerializer;
        serializerArr[3] = stringSerializer;
        // Slots 4 to 6 and 8 to 10 get the same wrapping call. These are the fields that
        // deserialize reads with the extra previous-value argument and that serialize writes
        // through t instead of v.
        serializerArr[4] = y1.c_2.r(stringSerializer);
        serializerArr[5] = y1.c_2.r(stringSerializer);
        serializerArr[6] = y1.c_2.r(stringSerializer);
        serializerArr[7] = stringSerializer;
        q_2 doubleSerializer = q_2.a;
        serializerArr[8] = y1.c_2.r(doubleSerializer);
        serializerArr[9] = y1.c_2.r(doubleSerializer);
        serializerArr[10] = y1.c_2.r(doubleSerializer);
        // Slot 11 is taken from position 11 of ToConfirm's own table, so reasons has to stay at
        // that position there as well.
        serializerArr[11] = childSerializers[11].getValue();
        serializerArr[12] = stringSerializer;
        return (a9.a_2[]) serializerArr;
    }

    @Override
    public final f_2 getDescriptor() {
        return descriptor;
    }

    @Override
    public final ToConfirm deserialize(b_2 decoder) {
        k_2.e(decoder, "decoder");
        f_2 descriptor = getDescriptor();
        a_2 compositeDecoder = decoder.b(descriptor);
        g_2[] childSerializers = ToConfirm.childSerializers;
        boolean reading = true;
        Double weightKg = null;
        Double heightCm = null;
        Double muacCm = null;
        List reasons = null;
        String id = null;
        String status = null;
        String person = null;
        String personName = null;
        String unit = null;
        String unitName = null;
        String communityName = null;
        String measuredOn = null;
        String updatedAt = null;
        // One bit per field read, handed to the constructor to check required fields
        int fieldMask = 0;
        // Field i sets bit 1 << i, so reading all 13 fields gives 8191. A field absent from the
        // input keeps its null local and its bit stays clear.
        while (reading) {
            int index = compositeDecoder.o(descriptor);
            switch (index) {
                // Only -1 ends the loop; any index other than -1 and 0 to 12 reaches default and
                // throws.
                case -1:
                    reading = false;
                    continue;
                case 0:
                    // If an index arrives twice, the later read replaces the local and the mask
                    // bit is unchanged.
                    id = compositeDecoder.A(descriptor, 0);
                    fieldMask |= 1;
                    continue;
                case 1:
                    status = compositeDecoder.A(descriptor, 1);
                    fieldMask |= 2;
                    continue;
                case 2:
                    person = compositeDecoder.A(descriptor, 2);
                    fieldMask |= 4;
                    continue;
                case 3:
                    personName = compositeDecoder.A(descriptor, 3);
                    fieldMask |= 8;
                    continue;
                case 4:
                    unit = (String) compositeDecoder.z(descriptor, 4, a1_2.a, unit);
                    fieldMask |= 16;
                    continue;
                case 5:
                    unitName = (String) compositeDecoder.z(descriptor, 5, a1_2.a, unitName);
                    fieldMask |= 32;
                    continue;
                case 6:
                    communityName = (String) compositeDecoder.z(descriptor, 6, a1_2.a, communityName);
                    fieldMask |= 64;
                    continue;
                case 7:
                    measuredOn = compositeDecoder.A(descriptor, 7);
                    fieldMask |= 128;
                    continue;
                case 8:
                    weightKg = (Double) compositeDecoder.z(descriptor, 8, q_2.a, weightKg);
                    fieldMask |= 256;
                    continue;
                case 9:
                    heightCm = (Double) compositeDecoder.z(descriptor, 9, q_2.a, heightCm);
                    fieldMask |= 512;
                    continue;
                case 10:
                    muacCm = (Double) compositeDecoder.z(descriptor, 10, q_2.a, muacCm);
                    fieldMask |= 1024;
                    continue;
                case 11:
                    reasons = (List) compositeDecoder.d(descriptor, 11, (a9.a_2) childSerializers[11].getValue(), reasons);
                    fieldMask |= 2048;
                    continue;
                case 12:
                    updatedAt = compositeDecoder.A(descriptor, 12);
                    fieldMask |= 4096;
                    continue;
                default:
                    throw new e_2(index);
            }
        }
        compositeDecoder.e(descriptor);
        // Arguments follow field index with the mask first, which is not the order the locals were
        // declared in.
        return new ToConfirm(fieldMask, id, status, person, personName, unit, unitName, communityName, measuredOn, weightKg, heightCm, muacCm, reasons, updatedAt);
    }

    public final void serialize(d9.c_2 encoder, ToConfirm value) {
        k_2.e(encoder, "encoder");
        k_2.e(value, "value");
        f_2 descriptor = getDescriptor();
        g9.q_2 compositeEncoder = encoder.b(descriptor);
        g_2[] childSerializers = ToConfirm.childSerializers;
        String id = value.id;
        List reasons = value.reasons;
        Double muacCm = value.muacCm;
        Double heightCm = value.heightCm;
        Double weightKg = value.weightKg;
        String communityName = value.communityName;
        String unitName = value.unitName;
        String unit = value.unit;
        String personName = value.personName;
        // Writes go in ascending index order, 0 through 12, interleaving the unconditional and
        // conditional fields.
        compositeEncoder.v(descriptor, 0, id);
        compositeEncoder.v(descriptor, 1, value.status);
        compositeEncoder.v(descriptor, 2, value.person);
        // Optional fields are written only when defaults are forced or the value differs from its default
        if (compositeEncoder.x(descriptor) || !k_2.a(personName, "")) {
            compositeEncoder.v(descriptor, 3, personName);
        }
        // person_name above is written with v and skipped only when equal to "". The nullable
        // fields from here on are skipped when null and written through t.
        if (compositeEncoder.x(descriptor) || unit != null) {
            compositeEncoder.t(descriptor, 4, a1_2.a, unit);
        }
        if (compositeEncoder.x(descriptor) || unitName != null) {
            compositeEncoder.t(descriptor, 5, a1_2.a, unitName);
        }
        if (compositeEncoder.x(descriptor) || communityName != null) {
            compositeEncoder.t(descriptor, 6, a1_2.a, communityName);
        }
        compositeEncoder.v(descriptor, 7, value.measuredOn);
        if (compositeEncoder.x(descriptor) || weightKg != null) {
            compositeEncoder.t(descriptor, 8, q_2.a, weightKg);
        }
        if (compositeEncoder.x(descriptor) || heightCm != null) {
            compositeEncoder.t(descriptor, 9, q_2.a, heightCm);
        }
        if (compositeEncoder.x(descriptor) || muacCm != null) {
            compositeEncoder.t(descriptor, 10, q_2.a, muacCm);
        }
        if (compositeEncoder.x(descriptor) || !k_2.a(reasons, s_2.a)) {
            compositeEncoder.u(descriptor, 11, (a9.a_2) childSerializers[11].getValue(), reasons);
        }
        compositeEncoder.v(descriptor, 12, value.updatedAt);
        // Closes the composite opened at the start of this method, so every field write has to
        // come before it.
        compositeEncoder.w(descriptor);
    }

    @Override
    public void serialize(d9.c_2 encoder, Object value) {
        serialize(encoder, (ToConfirm) value);
    }

    @Override
    public a9.a_2[] typeParametersSerializers() {
        return n0_2.b;
    }
}
