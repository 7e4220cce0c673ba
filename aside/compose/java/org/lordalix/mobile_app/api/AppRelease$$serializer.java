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

import g9.q_2;

import kotlin.jvm.internal.Intrinsics;

import org.lordalix.mobile_app.api.AppRelease;

import r7.c_2;

/**
 * Serializador de {@link AppRelease}.
 */
@c_2
public final class AppRelease$$serializer implements w_2 {
    private static final f_2 descriptor;
    public static final AppRelease$$serializer INSTANCE;
    public static final int $stable;

    private AppRelease$$serializer() {
    }

    @Override
    public final a9.a_2[] childSerializers() {
        // The order is version_name, version_code, url, notes. Only version_code uses c0_2.a,
        // which matches the int read and written with s.
        return new a9.a_2[]{a1_2.a, c0_2.a, a1_2.a, a1_2.a};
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
        this.serialize(encoder, (AppRelease) value);
    }

    static {
        $stable = 8;
        AppRelease$$serializer instance = new AppRelease$$serializer();
        INSTANCE = instance;
        p0 generated = new p0("org.lordalix.mobile_app.api.AppRelease", instance, 4);
        // notes is the only field registered with true, and it is the only field serialize can
        // leave out.
        generated.l("version_name", false);
        generated.l("version_code", false);
        generated.l("url", false);
        generated.l("notes", true);
        descriptor = (f_2) generated;
    }

    @Override
    public final AppRelease deserialize(b_2 decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        f_2 desc = this.getDescriptor();
        a_2 input = decoder.b(desc);
        boolean running = true;
        // The bits are 1 for version_name, 2 for version_code, 4 for url and 8 for notes. All four
        // present gives 15, and without notes it gives 7. An absent versionCode stays 0.
        int mask = 0;
        String versionName = null;
        int versionCode = 0;
        String url = null;
        String notes = null;
        while (running) {
            int index = input.o(desc);
            switch (index) {
                case -1: {
                    running = false;
                    break;
                }
                case 0: {
                    versionName = input.A(desc, 0);
                    mask |= 1;
                    break;
                }
                case 1: {
                    versionCode = input.s(desc, 1);
                    mask |= 2;
                    break;
                }
                case 2: {
                    url = input.A(desc, 2);
                    mask |= 4;
                    break;
                }
                case 3: {
                    notes = input.A(desc, 3);
                    mask |= 8;
                    break;
                }
                default: {
                    throw new e_2(index);
                }
            }
        }
        input.e(desc);
        AppRelease result = new AppRelease(mask, versionName, versionCode, url, notes);
        return result;
    }

    public final void serialize(d9.c_2 encoder, AppRelease value) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        f_2 desc = this.getDescriptor();
        q_2 output = encoder.b(desc);
        String versionName = value.versionName;
        String notes = value.notes;
        output.v(desc, 0, versionName);
        // This call takes (index, value, desc), unlike v, which takes (desc, index, value).
        output.s(1, value.versionCode, desc);
        output.v(desc, 2, value.url);
        // notes is left out when it equals "" and output.x(desc) is false.
        if (output.x(desc) || !Intrinsics.areEqual(notes, "")) {
            output.v(desc, 3, notes);
        }

        output.w(desc);
    }
}
