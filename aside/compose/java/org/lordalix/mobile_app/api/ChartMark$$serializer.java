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

import org.lordalix.mobile_app.api.ChartMark;

import r7.c_2;

@c_2
public final class ChartMark$$serializer implements w_2 {
    /**
     * Must stay above the static block, which passes it to the descriptor.
     */
    public static final ChartMark$$serializer INSTANCE = new ChartMark$$serializer();
    public static final int $stable;
    private static final f_2 descriptor;

    static {
        $stable = 8;
        // Indices follow call order: x 0, y 1, tip 2. Only tip is marked true, and it is the one
        // field serialize may leave out.
        p0 pluginDescriptor = new p0("org.lordalix.mobile_app.api.ChartMark", INSTANCE, 3);
        pluginDescriptor.l("x", false);
        pluginDescriptor.l("y", false);
        pluginDescriptor.l("tip", true);
        descriptor = pluginDescriptor;
    }

    @Override
    public final ChartMark deserialize(b_2 decoder) {
        k_2.e(decoder, "decoder");
        f_2 desc = descriptor;
        a_2 input = decoder.b(desc);
        String tip = null;
        double x = 0.0d;
        double y = 0.0d;
        // one bit per field that has been read
        int seenMask = 0;
        boolean decoding = true;
        while (decoding) {
            int index = input.o(desc);
            if (index == -1) {
                decoding = false;
            } else if (index == 0) {
                x = input.u(desc, 0);
                seenMask |= 1;
            } else if (index == 1) {
                y = input.u(desc, 1);
                seenMask |= 2;
            } else {
                // Indices other than -1, 0, 1 and 2 throw with the offending index.
                if (index != 2) {
                    throw new e_2(index);
                }
                tip = input.A(desc, 2);
                seenMask |= 4;
            }
        }
        input.e(desc);
        // A missing tip leaves it null and bit 4 clear, so x and y alone give seenMask 3.
        return new ChartMark(seenMask, x, y, tip);
    }

    @Override
    public final f_2 getDescriptor() {
        return descriptor;
    }

    public final void serialize(d9.c_2 encoder, ChartMark value) {
        k_2.e(encoder, "encoder");
        k_2.e(value, "value");
        f_2 desc = descriptor;
        q_2 output = encoder.b(desc);
        double x = value.x;
        String tip = value.tip;
        output.p(desc, 0, x);
        output.p(desc, 1, value.y);
        // the tip is only written when it differs from its default or defaults are encoded
        if (output.x(desc) || !k_2.a(tip, "")) {
            output.v(desc, 2, tip);
        }
        output.w(desc);
    }

    @Override
    public void serialize(d9.c_2 encoder, Object value) {
        // Passing anything but a ChartMark fails here with a ClassCastException.
        serialize(encoder, (ChartMark) value);
    }

    @Override // e9.w_2
    public a9.a_2[] typeParametersSerializers() {
        return n0_2.b;
    }

    @Override // e9.w_2
    public final a9.a_2[] childSerializers() {
        e9.q_2 doubleSerializer = e9.q_2.a;
        return new a9.a_2[]{doubleSerializer, doubleSerializer, a1_2.a};
    }

    private ChartMark$$serializer() {
    }
}
