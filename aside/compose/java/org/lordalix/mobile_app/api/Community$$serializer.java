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

import org.lordalix.mobile_app.api.Community;

import r7.c_2;

@c_2
public final class Community$$serializer implements w_2 {
    /**
     * Kept above the static block, which passes it to the descriptor during class initialization.
     */
    public static final Community$$serializer INSTANCE = new Community$$serializer();
    public static final int $stable;
    private static final f_2 descriptor;

    static {
        $stable = 8;
        // Two required fields, id at index 0 and name at index 1. Both are always written.
        p0 pluginDescriptor = new p0("org.lordalix.mobile_app.api.Community", INSTANCE, 2);
        pluginDescriptor.l("id", false);
        pluginDescriptor.l("name", false);
        descriptor = pluginDescriptor;
    }

    @Override
    public final Community deserialize(b_2 decoder) {
        k_2.e(decoder, "decoder");
        f_2 desc = descriptor;
        a_2 input = decoder.b(desc);
        String id = null;
        String name = null;
        // one bit per field that has been read
        int seenMask = 0;
        boolean decoding = true;
        while (decoding) {
            int index = input.o(desc);
            if (index == -1) {
                decoding = false;
            } else if (index == 0) {
                id = input.A(desc, 0);
                seenMask |= 1;
            } else {
                // Any index other than -1, 0 or 1 throws with the index.
                if (index != 1) {
                    throw new e_2(index);
                }
                name = input.A(desc, 1);
                seenMask |= 2;
            }
        }
        input.e(desc);
        // Both fields present gives seenMask 3; a missing one leaves its string null and its bit
        // clear.
        return new Community(seenMask, id, name);
    }

    @Override
    public final f_2 getDescriptor() {
        return descriptor;
    }

    public final void serialize(d9.c_2 encoder, Community value) {
        k_2.e(encoder, "encoder");
        k_2.e(value, "value");
        f_2 desc = descriptor;
        q_2 output = encoder.b(desc);
        output.v(desc, 0, value.id);
        output.v(desc, 1, value.name);
        output.w(desc);
    }

    @Override
    public void serialize(d9.c_2 encoder, Object value) {
        serialize(encoder, (Community) value);
    }

    @Override // e9.w_2
    public a9.a_2[] typeParametersSerializers() {
        return n0_2.b;
    }

    @Override // e9.w_2
    public final a9.a_2[] childSerializers() {
        a1_2 stringSerializer = a1_2.a;
        // Same order as the descriptor, with one string serializer per field.
        return new a9.a_2[]{stringSerializer, stringSerializer};
    }

    private Community$$serializer() {
    }
}
