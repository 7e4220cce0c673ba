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

import org.lordalix.mobile_app.api.ErrorDetail;

import r7.c_2;

@c_2
public final class ErrorDetail$$serializer implements w_2 {
    public static final ErrorDetail$$serializer INSTANCE = new ErrorDetail$$serializer();
    public static final int $stable;
    private static final f_2 descriptor;

    static {
        $stable = 8;
        // Both fields are marked true, so an empty object decodes with seenMask 0 and both strings
        // null.
        p0 pluginDescriptor = new p0("org.lordalix.mobile_app.api.ErrorDetail", INSTANCE, 2);
        pluginDescriptor.l("detail", true);
        pluginDescriptor.l("code", true);
        descriptor = pluginDescriptor;
    }

    @Override
    public final ErrorDetail deserialize(b_2 decoder) {
        k_2.e(decoder, "decoder");
        f_2 desc = descriptor;
        a_2 input = decoder.b(desc);
        String code = null;
        String detail = null;
        // one bit per field that has been read
        int seenMask = 0;
        boolean decoding = true;
        while (decoding) {
            int index = input.o(desc);
            if (index == -1) {
                decoding = false;
            } else if (index == 0) {
                // detail is read as a plain string, while code goes through the call with the
                // element serializer and current value. childSerializers wraps only code.
                detail = input.A(desc, 0);
                seenMask |= 1;
            } else {
                // Indices other than -1, 0 and 1 throw with the index.
                if (index != 1) {
                    throw new e_2(index);
                }
                code = (String) input.z(desc, 1, a1_2.a, code);
                seenMask |= 2;
            }
        }
        input.e(desc);
        return new ErrorDetail(seenMask, detail, code);
    }

    @Override
    public final f_2 getDescriptor() {
        return descriptor;
    }

    public final void serialize(d9.c_2 encoder, ErrorDetail value) {
        k_2.e(encoder, "encoder");
        k_2.e(value, "value");
        String code = value.code;
        String detail = value.detail;
        f_2 desc = descriptor;
        q_2 output = encoder.b(desc);
        // fields are only written when they differ from their defaults or defaults are encoded
        if (output.x(desc) || !k_2.a(detail, "")) {
            output.v(desc, 0, detail);
        }
        // code is compared against null rather than an empty string, matching the entry at
        // position 1 of childSerializers that uses y1.c_2.r.
        if (output.x(desc) || code != null) {
            output.t(desc, 1, a1_2.a, code);
        }
        output.w(desc);
    }

    @Override
    public void serialize(d9.c_2 encoder, Object value) {
        serialize(encoder, (ErrorDetail) value);
    }

    @Override // e9.w_2
    public a9.a_2[] typeParametersSerializers() {
        return n0_2.b;
    }

    @Override // e9.w_2
    public final a9.a_2[] childSerializers() {
        a1_2 stringSerializer = a1_2.a;
        return new a9.a_2[]{stringSerializer, y1.c_2.r(stringSerializer)};
    }

    private ErrorDetail$$serializer() {
    }
}
