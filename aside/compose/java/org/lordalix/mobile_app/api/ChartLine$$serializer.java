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

import org.lordalix.mobile_app.api.ChartLine;

import r7.c_2;

@c_2
public final class ChartLine$$serializer implements w_2 {
    /**
     * Declared before the static block so it is already set when handed to the descriptor; Java
     * runs static initializers in textual order.
     */
    public static final ChartLine$$serializer INSTANCE = new ChartLine$$serializer();
    public static final int $stable;
    private static final f_2 descriptor;

    static {
        $stable = 8;
        p0 pluginDescriptor = new p0("org.lordalix.mobile_app.api.ChartLine", INSTANCE, 4);
        // Call order fixes the field indices: sd is 0, d 1, label 2, label_y 3. The case numbers,
        // the serialize indices and childSerializers must all follow this order.
        pluginDescriptor.l("sd", false);
        pluginDescriptor.l("d", false);
        pluginDescriptor.l("label", false);
        pluginDescriptor.l("label_y", false);
        descriptor = pluginDescriptor;
    }

    @Override
    public final ChartLine deserialize(b_2 decoder) {
        k_2.e(decoder, "decoder");
        f_2 desc = descriptor;
        a_2 input = decoder.b(desc);
        String d = null;
        String label = null;
        double sd = 0.0d;
        double labelY = 0.0d;
        // one bit per field that has been read
        int seenMask = 0;
        boolean decoding = true;
        while (decoding) {
            int index = input.o(desc);
            if (index == -1) {
                decoding = false;
            } else if (index == 0) {
                sd = input.u(desc, 0);
                seenMask |= 1;
            } else if (index == 1) {
                d = input.A(desc, 1);
                seenMask |= 2;
            } else if (index == 2) {
                label = input.A(desc, 2);
                seenMask |= 4;
            } else {
                // Any index other than -1 and 0 to 3 is rejected with that index.
                if (index != 3) {
                    throw new e_2(index);
                }
                labelY = input.u(desc, 3);
                seenMask |= 8;
            }
        }
        input.e(desc);
        // With every field present seenMask is 1|2|4|8 = 15; a field never read keeps its bit
        // clear and its local at null or 0.0.
        return new ChartLine(seenMask, sd, d, label, labelY);
    }

    @Override
    public final f_2 getDescriptor() {
        return descriptor;
    }

    public final void serialize(d9.c_2 encoder, ChartLine value) {
        k_2.e(encoder, "encoder");
        k_2.e(value, "value");
        f_2 desc = descriptor;
        q_2 output = encoder.b(desc);
        output.p(desc, 0, value.sd);
        output.v(desc, 1, value.d);
        output.v(desc, 2, value.label);
        output.p(desc, 3, value.labelY);
        output.w(desc);
    }

    @Override
    public void serialize(d9.c_2 encoder, Object value) {
        serialize(encoder, (ChartLine) value);
    }

    @Override // e9.w_2
    public a9.a_2[] typeParametersSerializers() {
        return n0_2.b;
    }

    @Override // e9.w_2
    public final a9.a_2[] childSerializers() {
        e9.q_2 doubleSerializer = e9.q_2.a;
        return new a9.a_2[]{doubleSerializer, a1_2.a, a1_2.a, doubleSerializer};
    }

    private ChartLine$$serializer() {
    }
}
