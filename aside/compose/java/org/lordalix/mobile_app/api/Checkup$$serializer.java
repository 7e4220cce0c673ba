package org.lordalix.mobile_app.api;

import a9.e_2;

import c9.f_2;

import d9.a_2;
import d9.b_2;

import e9.a1_2;
import e9.c0_2;
import e9.n0_2;
import e9.p0;
import e9.w_2;

import g8.k_2;

import g9.q_2;

import org.lordalix.mobile_app.api.Checkup;

import r7.c_2;

@c_2
public final class Checkup$$serializer implements w_2 {
    public static final Checkup$$serializer INSTANCE = new Checkup$$serializer();
    public static final int $stable;
    private static final f_2 descriptor;

    static {
        $stable = 8;
        // Six fields in this order. id and checked_on are marked false and always written; the
        // four marked true are the ones serialize skips when null.
        p0 pluginDescriptor = new p0("org.lordalix.mobile_app.api.Checkup", INSTANCE, 6);
        pluginDescriptor.l("id", false);
        pluginDescriptor.l("checked_on", false);
        pluginDescriptor.l("had_medical_checkup", true);
        pluginDescriptor.l("checkups_count", true);
        pluginDescriptor.l("had_problems", true);
        pluginDescriptor.l("takes_supplements", true);
        descriptor = pluginDescriptor;
    }

    @Override
    public final Checkup deserialize(b_2 decoder) {
        k_2.e(decoder, "decoder");
        f_2 desc = descriptor;
        a_2 input = decoder.b(desc);
        String id = null;
        String checkedOn = null;
        // Boxed, so a field that never appears stays null.
        Boolean hadMedicalCheckup = null;
        Integer checkupsCount = null;
        Boolean hadProblems = null;
        Boolean takesSupplements = null;
        // one bit per field that has been read
        int seenMask = 0;
        boolean decoding = true;
        while (decoding) {
            int index = input.o(desc);
            switch (index) {
                case -1:
                    decoding = false;
                    continue;
                case 0:
                    id = input.A(desc, 0);
                    seenMask |= 1;
                    continue;
                case 1:
                    checkedOn = input.A(desc, 1);
                    seenMask |= 2;
                    continue;
                case 2:
                    // The current value is passed back in with each read, so a repeated key
                    // reaches this call again with the earlier value.
                    hadMedicalCheckup = (Boolean) input.z(desc, 2, e9.f_2.a, hadMedicalCheckup);
                    seenMask |= 4;
                    continue;
                case 3:
                    checkupsCount = (Integer) input.z(desc, 3, c0_2.a, checkupsCount);
                    seenMask |= 8;
                    continue;
                case 4:
                    hadProblems = (Boolean) input.z(desc, 4, e9.f_2.a, hadProblems);
                    seenMask |= 16;
                    continue;
                case 5:
                    takesSupplements = (Boolean) input.z(desc, 5, e9.f_2.a, takesSupplements);
                    seenMask |= 32;
                    continue;
                default:
                    // Indices above 5 throw with the index.
                    throw new e_2(index);
            }
        }
        input.e(desc);
        // An explicit null and an absent field both leave null here; only the bits 4, 8, 16 and 32
        // in seenMask tell them apart.
        return new Checkup(seenMask, id, checkedOn, hadMedicalCheckup, checkupsCount, hadProblems, takesSupplements);
    }

    @Override
    public final f_2 getDescriptor() {
        return descriptor;
    }

    public final void serialize(d9.c_2 encoder, Checkup value) {
        k_2.e(encoder, "encoder");
        k_2.e(value, "value");
        f_2 desc = descriptor;
        q_2 output = encoder.b(desc);
        String id = value.id;
        Boolean takesSupplements = value.takesSupplements;
        Boolean hadProblems = value.hadProblems;
        Integer checkupsCount = value.checkupsCount;
        Boolean hadMedicalCheckup = value.hadMedicalCheckup;
        output.v(desc, 0, id);
        output.v(desc, 1, value.checkedOn);
        // optional fields are only written when set or when defaults are encoded
        if (output.x(desc) || hadMedicalCheckup != null) {
            output.t(desc, 2, e9.f_2.a, hadMedicalCheckup);
        }
        if (output.x(desc) || checkupsCount != null) {
            output.t(desc, 3, c0_2.a, checkupsCount);
        }
        if (output.x(desc) || hadProblems != null) {
            output.t(desc, 4, e9.f_2.a, hadProblems);
        }
        if (output.x(desc) || takesSupplements != null) {
            output.t(desc, 5, e9.f_2.a, takesSupplements);
        }
        output.w(desc);
    }

    @Override
    public void serialize(d9.c_2 encoder, Object value) {
        serialize(encoder, (Checkup) value);
    }

    @Override // e9.w_2
    public a9.a_2[] typeParametersSerializers() {
        return n0_2.b;
    }

    @Override // e9.w_2
    public final a9.a_2[] childSerializers() {
        e9.f_2 booleanSerializer = e9.f_2.a;
        // Positions 2 to 5 use y1.c_2.r around the element serializer, the same positions that
        // serialize checks against null.
        return new a9.a_2[]{a1_2.a, a1_2.a, y1.c_2.r(booleanSerializer), y1.c_2.r(c0_2.a), y1.c_2.r(booleanSerializer), y1.c_2.r(booleanSerializer)};
    }

    private Checkup$$serializer() {
    }
}
