package org.lordalix.mobile_app.api;

import a9.e_2;

import c9.f_2;

import d9.a_2;
import d9.b_2;

import e9.a1_2;
import e9.n0_2;
import e9.p0;
import e9.w_2;

import g8.k_2;

import g9.q_2;

import org.lordalix.mobile_app.api.CreatedUnit;

import r7.c_2;

@c_2
public final class CreatedUnit$$serializer implements w_2 {
    public static final CreatedUnit$$serializer INSTANCE = new CreatedUnit$$serializer();
    public static final int $stable;
    private static final f_2 descriptor;

    static {
        $stable = 8;
        // kind is 0, name 1, community 2. Only community is marked true, and serialize may leave
        // it out.
        p0 pluginDescriptor = new p0("org.lordalix.mobile_app.api.CreatedUnit", INSTANCE, 3);
        pluginDescriptor.l("kind", false);
        pluginDescriptor.l("name", false);
        pluginDescriptor.l("community", true);
        descriptor = pluginDescriptor;
    }

    @Override
    public final CreatedUnit deserialize(b_2 decoder) {
        k_2.e(decoder, "decoder");
        f_2 desc = descriptor;
        a_2 input = decoder.b(desc);
        String kind = null;
        String name = null;
        // Stays null when community is absent or sent as null; bit 4 of seenMask separates the two
        // cases.
        String community = null;
        // one bit per field that has been read
        int seenMask = 0;
        boolean decoding = true;
        while (decoding) {
            int index = input.o(desc);
            if (index == -1) {
                decoding = false;
            } else if (index == 0) {
                kind = input.A(desc, 0);
                seenMask |= 1;
            } else if (index == 1) {
                name = input.A(desc, 1);
                seenMask |= 2;
            } else {
                // Indices outside -1 to 2 throw with the index.
                if (index != 2) {
                    throw new e_2(index);
                }
                // Unlike kind and name, community is read through the call that also takes the
                // element serializer and the current value.
                community = (String) input.z(desc, 2, a1_2.a, community);
                seenMask |= 4;
            }
        }
        input.e(desc);
        return new CreatedUnit(seenMask, kind, name, community);
    }

    @Override
    public final f_2 getDescriptor() {
        return descriptor;
    }

    public final void serialize(d9.c_2 encoder, CreatedUnit value) {
        k_2.e(encoder, "encoder");
        k_2.e(value, "value");
        f_2 desc = descriptor;
        q_2 output = encoder.b(desc);
        String kind = value.kind;
        String community = value.community;
        output.v(desc, 0, kind);
        output.v(desc, 1, value.name);
        // the community is only written when set or when defaults are encoded
        if (output.x(desc) || community != null) {
            output.t(desc, 2, a1_2.a, community);
        }
        output.w(desc);
    }

    @Override
    public void serialize(d9.c_2 encoder, Object value) {
        serialize(encoder, (CreatedUnit) value);
    }

    @Override // e9.w_2
    public a9.a_2[] typeParametersSerializers() {
        return n0_2.b;
    }

    @Override // e9.w_2
    public final a9.a_2[] childSerializers() {
        a1_2 stringSerializer = a1_2.a;
        // Only position 2 uses y1.c_2.r, matching the one field that serialize compares against
        // null.
        return new a9.a_2[]{stringSerializer, stringSerializer, y1.c_2.r(stringSerializer)};
    }

    private CreatedUnit$$serializer() {
    }
}
