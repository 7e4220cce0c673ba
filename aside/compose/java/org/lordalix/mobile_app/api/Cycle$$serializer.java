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

import java.util.List;

import org.lordalix.mobile_app.api.Cycle;

import r7.c_2;
import r7.g_2;

import s7.s_2;

@c_2
public final class Cycle$$serializer implements w_2 {
    public static final Cycle$$serializer INSTANCE = new Cycle$$serializer();
    public static final int $stable;
    private static final f_2 descriptor;

    static {
        $stable = 8;
        // Eight fields. The six strings are marked false and always written; communities and
        // rounds are marked true.
        p0 pluginDescriptor = new p0("org.lordalix.mobile_app.api.Cycle", INSTANCE, 8);
        pluginDescriptor.l("id", false);
        pluginDescriptor.l("organization", false);
        pluginDescriptor.l("name", false);
        pluginDescriptor.l("start_date", false);
        pluginDescriptor.l("end_date", false);
        pluginDescriptor.l("status", false);
        pluginDescriptor.l("communities", true);
        pluginDescriptor.l("rounds", true);
        descriptor = pluginDescriptor;
    }

    @Override
    public final Cycle deserialize(b_2 decoder) {
        k_2.e(decoder, "decoder");
        f_2 desc = descriptor;
        a_2 input = decoder.b(desc);
        // Cycle.$childSerializers is read by position, so slots 6 and 7 must stay aligned with
        // communities and rounds in the descriptor. The same slots are used in serialize and
        // childSerializers.
        g_2[] lazySerializers = Cycle.$childSerializers;
        List rounds = null;
        String id = null;
        String organization = null;
        String name = null;
        String startDate = null;
        String endDate = null;
        String status = null;
        // one bit per field that has been read
        int seenMask = 0;
        List communities = null;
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
                    organization = input.A(desc, 1);
                    seenMask |= 2;
                    continue;
                case 2:
                    name = input.A(desc, 2);
                    seenMask |= 4;
                    continue;
                case 3:
                    startDate = input.A(desc, 3);
                    seenMask |= 8;
                    continue;
                case 4:
                    endDate = input.A(desc, 4);
                    seenMask |= 16;
                    continue;
                case 5:
                    status = input.A(desc, 5);
                    seenMask |= 32;
                    continue;
                case 6:
                    // Each list read hands in the list read so far, together with its element
                    // serializer from slot 6 or 7.
                    communities = (List) input.d(desc, 6, (a9.a_2) lazySerializers[6].getValue(), communities);
                    seenMask |= 64;
                    continue;
                case 7:
                    rounds = (List) input.d(desc, 7, (a9.a_2) lazySerializers[7].getValue(), rounds);
                    seenMask |= 128;
                    continue;
                default:
                    // Indices above 7 throw with the index.
                    throw new e_2(index);
            }
        }
        input.e(desc);
        // All eight fields present gives seenMask 255; missing lists stay null with bits 64 and
        // 128 clear.
        return new Cycle(seenMask, id, organization, name, startDate, endDate, status, communities, rounds);
    }

    @Override
    public final f_2 getDescriptor() {
        return descriptor;
    }

    public final void serialize(d9.c_2 encoder, Cycle value) {
        k_2.e(encoder, "encoder");
        k_2.e(value, "value");
        f_2 desc = descriptor;
        q_2 output = encoder.b(desc);
        g_2[] lazySerializers = Cycle.$childSerializers;
        String id = value.id;
        List rounds = value.rounds;
        List communities = value.communities;
        output.v(desc, 0, id);
        output.v(desc, 1, value.organization);
        output.v(desc, 2, value.name);
        output.v(desc, 3, value.startDate);
        output.v(desc, 4, value.endDate);
        output.v(desc, 5, value.status);
        // the lists are only written when not empty or when defaults are encoded
        boolean encodeDefaults = output.x(desc);
        s_2 emptyList = s_2.a;
        if (encodeDefaults || !k_2.a(communities, emptyList)) {
            output.u(desc, 6, (a9.a_2) lazySerializers[6].getValue(), communities);
        }
        if (output.x(desc) || !k_2.a(rounds, emptyList)) {
            output.u(desc, 7, (a9.a_2) lazySerializers[7].getValue(), rounds);
        }
        output.w(desc);
    }

    @Override
    public void serialize(d9.c_2 encoder, Object value) {
        // Anything but a Cycle fails the cast with a ClassCastException.
        serialize(encoder, (Cycle) value);
    }

    @Override // e9.w_2
    public a9.a_2[] typeParametersSerializers() {
        return n0_2.b;
    }

    @Override // e9.w_2
    public final a9.a_2[] childSerializers() {
        g_2[] lazySerializers = Cycle.$childSerializers;
        a1_2 stringSerializer = a1_2.a;
        // Entries 6 and 7 come from the same lazy slots that deserialize and serialize use.
        return new a9.a_2[]{stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, (a9.a_2) lazySerializers[6].getValue(), (a9.a_2) lazySerializers[7].getValue()};
    }

    private Cycle$$serializer() {
    }
}
