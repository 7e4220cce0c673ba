package org.lordalix.mobile_app.api;

import a9.e_2;

import c9.f_2;

import d9.a_2;
import d9.b_2;

import e9.c0_2;
import e9.n0_2;
import e9.p0;
import e9.w_2;

import g9.q_2;

import kotlin.jvm.internal.Intrinsics;

import org.lordalix.mobile_app.api.AppRelease;
import org.lordalix.mobile_app.api.AppVersion;

import r7.c_2;

/**
 * Serializador de {@link AppVersion}.
 */
@c_2
public final class AppVersion$$serializer implements w_2 {
    private static final f_2 descriptor;
    public static final AppVersion$$serializer INSTANCE;
    public static final int $stable;

    private AppVersion$$serializer() {
    }

    @Override
    public final a9.a_2[] childSerializers() {
        // latest reuses AppRelease$$serializer wrapped by y1.c_2.r. Both flags share e9.f_2.a.
        return new a9.a_2[]{y1.c_2.r(AppRelease$$serializer.INSTANCE), c0_2.a, e9.f_2.a, e9.f_2.a};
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
        this.serialize(encoder, (AppVersion) value);
    }

    static {
        $stable = 8;
        AppVersion$$serializer instance = new AppVersion$$serializer();
        INSTANCE = instance;
        p0 generated = new p0("org.lordalix.mobile_app.api.AppVersion", instance, 4);
        // minimum_version_code is the only field registered false, and serialize always writes it.
        generated.l("latest", true);
        generated.l("minimum_version_code", false);
        generated.l("update_available", true);
        generated.l("update_required", true);
        descriptor = (f_2) generated;
    }

    @Override
    public final AppVersion deserialize(b_2 decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        f_2 desc = this.getDescriptor();
        a_2 input = decoder.b(desc);
        boolean running = true;
        // Absent fields keep these values: false for both flags, 0 for the minimum code and null
        // for latest. For example, the mask is 2 when only minimum_version_code arrives, and 15
        // when all four fields do.
        boolean updateAvailable = false;
        boolean updateRequired = false;
        int mask = 0;
        int minimumVersionCode = 0;
        AppRelease latest = null;
        while (running) {
            int index = input.o(desc);
            switch (index) {
                case -1: {
                    running = false;
                    break;
                }
                case 0: {
                    // The nested object is read with AppRelease$$serializer, so that class's field
                    // rules apply inside latest.
                    latest = (AppRelease) input.z(desc, 0, AppRelease$$serializer.INSTANCE, latest);
                    mask |= 1;
                    break;
                }
                case 1: {
                    minimumVersionCode = input.s(desc, 1);
                    mask |= 2;
                    break;
                }
                case 2: {
                    updateAvailable = input.c(desc, 2);
                    mask |= 4;
                    break;
                }
                case 3: {
                    updateRequired = input.c(desc, 3);
                    mask |= 8;
                    break;
                }
                default: {
                    throw new e_2(index);
                }
            }
        }
        input.e(desc);
        AppVersion result = new AppVersion(mask, latest, minimumVersionCode, updateAvailable, updateRequired);
        return result;
    }

    public final void serialize(d9.c_2 encoder, AppVersion value) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        AppRelease latest = value.latest;
        f_2 desc = this.getDescriptor();
        q_2 output = encoder.b(desc);
        // latest is skipped when it is null, and each flag is skipped when it is false, unless
        // output.x(desc) is true. With all three at those values, only minimum_version_code is
        // written.
        if (output.x(desc) || latest != null) {
            output.t(desc, 0, AppRelease$$serializer.INSTANCE, latest);
        }
        boolean updateAvailable = value.updateAvailable;
        boolean updateRequired = value.updateRequired;
        int minimumVersionCode = value.minimumVersionCode;
        output.s(1, minimumVersionCode, desc);
        if (output.x(desc) || updateAvailable) {
            output.o(desc, 2, updateAvailable);
        }
        if (output.x(desc) || updateRequired) {
            output.o(desc, 3, updateRequired);
        }

        output.w(desc);
    }
}
