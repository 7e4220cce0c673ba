package org.lordalix.mobile_app.api;

import a9.e_2;

import c9.f_2;

import d9.a_2;
import d9.b_2;

import e9.a1_2;
import e9.n0_2;
import e9.p0;
import e9.w_2;

import g9.q_2;

import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import org.lordalix.mobile_app.api.Chart;

import r7.c_2;
import r7.g_2;

import s7.s_2;

/**
 * Serializador de {@link Chart}.
 */
@c_2
public final class Chart$$serializer implements w_2 {
    private static final f_2 descriptor;
    public static final Chart$$serializer INSTANCE;
    public static final int $stable;

    private Chart$$serializer() {
    }

    @Override
    public final a9.a_2[] childSerializers() {
        // Indices 5, 6, 7, 9 and 10 take their serializers from Chart.childSerializers through
        // getValue(). deserialize and serialize read the same entries, so a change to an entry
        // there affects all three methods.
        return new a9.a_2[]{a1_2.a, a1_2.a,
            a1_2.a, a1_2.a,
            a1_2.a, (a9.a_2) Chart.childSerializers[5].getValue(),
            (a9.a_2) Chart.childSerializers[6].getValue(), (a9.a_2) Chart.childSerializers[7].getValue(),
            a1_2.a, (a9.a_2) Chart.childSerializers[9].getValue(),
            (a9.a_2) Chart.childSerializers[10].getValue(), a1_2.a};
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
        this.serialize(encoder, (Chart) value);
    }

    static {
        $stable = 8;
        Chart$$serializer instance = new Chart$$serializer();
        INSTANCE = instance;
        p0 generated = new p0("org.lordalix.mobile_app.api.Chart", instance, 12);
        // frame, lines and marks are registered false along with key and title, and serialize
        // writes all five unconditionally.
        generated.l("key", false);
        generated.l("title", false);
        generated.l("note", true);
        generated.l("measure", true);
        generated.l("unit", true);
        generated.l("frame", false);
        generated.l("lines", false);
        generated.l("marks", false);
        generated.l("path", true);
        generated.l("x_ticks", true);
        generated.l("y_ticks", true);
        generated.l("x_title", true);
        descriptor = (f_2) generated;
    }

    @Override
    public final Chart deserialize(b_2 decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        f_2 desc = this.getDescriptor();
        a_2 input = decoder.b(desc);
        g_2[] serializers = Chart.childSerializers;
        boolean running = true;
        // Bit i marks field i. All 12 present gives 4095. The five false fields alone (key, title,
        // frame, lines, marks) give 1 + 2 + 32 + 64 + 128 = 227.
        int mask = 0;
        String key = null;
        String title = null;
        String note = null;
        String measure = null;
        String unit = null;
        Map frame = null;
        List lines = null;
        List marks = null;
        String path = null;
        List xTicks = null;
        List yTicks = null;
        String xTitle = null;
        while (running) {
            int index = input.o(desc);
            switch (index) {
                case -1: {
                    running = false;
                    break;
                }
                case 0: {
                    key = input.A(desc, 0);
                    mask |= 1;
                    break;
                }
                case 1: {
                    title = input.A(desc, 1);
                    mask |= 2;
                    break;
                }
                case 2: {
                    note = input.A(desc, 2);
                    mask |= 4;
                    break;
                }
                case 3: {
                    measure = input.A(desc, 3);
                    mask |= 8;
                    break;
                }
                case 4: {
                    unit = input.A(desc, 4);
                    mask |= 16;
                    break;
                }
                case 5: {
                    // The result is cast to a raw Map or List. Its element types come only from
                    // the serializer entry at the same index.
                    frame = (Map) input.d(desc, 5, (a9.a_2) serializers[5].getValue(), frame);
                    mask |= 32;
                    break;
                }
                case 6: {
                    lines = (List) input.d(desc, 6, (a9.a_2) serializers[6].getValue(), lines);
                    mask |= 64;
                    break;
                }
                case 7: {
                    marks = (List) input.d(desc, 7, (a9.a_2) serializers[7].getValue(), marks);
                    mask |= 128;
                    break;
                }
                case 8: {
                    path = input.A(desc, 8);
                    mask |= 256;
                    break;
                }
                case 9: {
                    xTicks = (List) input.d(desc, 9, (a9.a_2) serializers[9].getValue(), xTicks);
                    mask |= 512;
                    break;
                }
                case 10: {
                    yTicks = (List) input.d(desc, 10, (a9.a_2) serializers[10].getValue(), yTicks);
                    mask |= 1024;
                    break;
                }
                case 11: {
                    xTitle = input.A(desc, 11);
                    mask |= 2048;
                    break;
                }
                default: {
                    // An index outside 0 to 11 throws e_2 carrying that index.
                    throw new e_2(index);
                }
            }
        }
        input.e(desc);
        Chart result = new Chart(mask, key, title, note, measure, unit, frame, lines, marks, path, xTicks, yTicks, xTitle);
        return result;
    }

    public final void serialize(d9.c_2 encoder, Chart value) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        f_2 desc = this.getDescriptor();
        q_2 output = encoder.b(desc);
        g_2[] serializers = Chart.childSerializers;
        String key = value.key;
        String xTitle = value.xTitle;
        List yTicks = value.yTicks;
        List xTicks = value.xTicks;
        String path = value.path;
        String unit = value.unit;
        String measure = value.measure;
        String note = value.note;
        output.v(desc, 0, key);
        output.v(desc, 1, value.title);
        // The default for note, measure, unit, path and x_title is "". A value equal to it is left
        // out when output.x(desc) is false.
        if (output.x(desc) || !Intrinsics.areEqual(note, "")) {
            output.v(desc, 2, note);
        }
        if (output.x(desc) || !Intrinsics.areEqual(measure, "")) {
            output.v(desc, 3, measure);
        }
        if (output.x(desc) || !Intrinsics.areEqual(unit, "")) {
            output.v(desc, 4, unit);
        }
        // frame, lines and marks have no default check and are written every time.
        output.u(desc, 5, (a9.a_2) serializers[5].getValue(), value.frame);
        output.u(desc, 6, (a9.a_2) serializers[6].getValue(), value.lines);
        output.u(desc, 7, (a9.a_2) serializers[7].getValue(), value.marks);
        if (output.x(desc) || !Intrinsics.areEqual(path, "")) {
            output.v(desc, 8, path);
        }
        // x_ticks and y_ticks are compared by equality against s_2.a, not against null. A list
        // equal to it is left out when output.x(desc) is false.
        boolean encodeDefaults = output.x(desc);
        s_2 emptyList = s_2.a;
        if (encodeDefaults || !Intrinsics.areEqual(xTicks, emptyList)) {
            output.u(desc, 9, (a9.a_2) serializers[9].getValue(), xTicks);
        }
        if (output.x(desc) || !Intrinsics.areEqual(yTicks, emptyList)) {
            output.u(desc, 10, (a9.a_2) serializers[10].getValue(), yTicks);
        }
        if (output.x(desc) || !Intrinsics.areEqual(xTitle, "")) {
            output.v(desc, 11, xTitle);
        }

        output.w(desc);
    }
}
