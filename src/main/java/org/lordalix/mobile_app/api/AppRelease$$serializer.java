/*
 * Reads and writes AppRelease as four elements: version_name, version_code and url, which are
 * required, and notes, which is optional. deserialize collects elements in whatever order the
 * decoder gives them and marks each in a bit mask, which it passes with the values to the
 * AppRelease constructor. serialize always writes the three required elements, and writes notes
 * only when it is not "" or when defaults are requested. AppVersion$$serializer also uses this
 * serializer for its nested latest element, so changing this layout changes that one too.
 */
package org.lordalix.mobile_app.api;

import app.api.AppRelease;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

import kotlin.jvm.internal.Intrinsics;

/**
 * Serializador de {@link AppRelease}.
 */
public final class AppRelease$$serializer implements GeneratedSerializer {
    /**
     * The element order fixes the indices 0 to 3 that every method uses.
     */
    private static final SerialDescriptor descriptor;
    public static final AppRelease$$serializer INSTANCE;
    public static final int $stable;

    /**
     * Private, so INSTANCE is the only instance.
     */
    private AppRelease$$serializer() {
    }

    @Override
    public final KSerializer[] childSerializers() {
        // The order is version_name, version_code, url, notes. Only version_code uses IntSerializer.INSTANCE,
        // which matches the int read and written with s.
        return new KSerializer[]{StringSerializer.INSTANCE, IntSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        this.serialize(encoder, (AppRelease) value);
    }

    static {
        $stable = 8;
        AppRelease$$serializer instance = new AppRelease$$serializer();
        INSTANCE = instance;
        // The count 4 must match the addElement calls below. notes is the only element marked
        // optional.
        PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("org.lordalix.mobile_app.api.AppRelease", instance, 4);
        generated.addElement("version_name", false);
        generated.addElement("version_code", false);
        generated.addElement("url", false);
        generated.addElement("notes", true);
        descriptor = (SerialDescriptor) generated;
    }

    @Override
    public final AppRelease deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor desc = this.getDescriptor();
        CompositeDecoder input = decoder.beginStructure(desc);
        boolean running = true;
        // One bit per element. Reading all four gives 1 | 2 | 4 | 8 = 15, and a payload without
        // notes gives 7.
        int mask = 0;
        String versionName = null;
        // versionCode starts at 0, so a missing version_code looks the same as 0 by value. Only
        // its clear mask bit shows that it was missing.
        int versionCode = 0;
        String url = null;
        String notes = null;
        while (running) {
            int index = input.decodeElementIndex(desc);
            switch (index) {
                case -1: {
                    running = false;
                    break;
                }
                case 0: {
                    versionName = input.decodeStringElement(desc, 0);
                    mask |= 1;
                    break;
                }
                case 1: {
                    versionCode = input.decodeIntElement(desc, 1);
                    mask |= 2;
                    break;
                }
                case 2: {
                    url = input.decodeStringElement(desc, 2);
                    mask |= 4;
                    break;
                }
                case 3: {
                    notes = input.decodeStringElement(desc, 3);
                    mask |= 8;
                    break;
                }
                // Any index other than -1 and 0 to 3 stops decoding with UnknownFieldException
                // carrying that index.
                default: {
                    throw new UnknownFieldException(index);
                }
            }
        }
        input.endStructure(desc);
        // The mask comes first, then the four values in descriptor order.
        AppRelease result = new AppRelease(mask, versionName, versionCode, url, notes);
        return result;
    }

    public final void serialize(Encoder encoder, AppRelease value) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor desc = this.getDescriptor();
        CompositeEncoder output = encoder.beginStructure(desc);
        String versionName = value.versionName;
        String notes = value.notes;
        // The three required elements are written unconditionally, in index order.
        output.encodeStringElement(desc, 0, versionName);
        output.encodeIntElement(desc, 1, value.versionCode);
        output.encodeStringElement(desc, 2, value.url);
        // notes is left out when it equals "" and output.shouldEncodeElementDefault(desc, 3) is false.
        if (output.shouldEncodeElementDefault(desc, 3) || !Intrinsics.areEqual(notes, "")) {
            output.encodeStringElement(desc, 3, notes);
        }

        output.endStructure(desc);
    }
}
