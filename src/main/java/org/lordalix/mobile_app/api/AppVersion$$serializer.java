/*
 * Reads and writes AppVersion as four elements: an optional nullable latest release, a required
 * minimum_version_code and two optional flags. The nested release is handled by
 * AppRelease$$serializer, so that serializer's layout decides how latest looks inside this one.
 * deserialize gathers elements into locals and records one bit per index, then passes the mask and
 * the values to the AppVersion constructor. serialize always writes minimum_version_code. It
 * writes the other three only when they are not null or false, or when defaults are requested.
 */
package org.lordalix.mobile_app.api;

import app.api.AppRelease;
import app.api.AppVersion;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

import kotlin.jvm.internal.Intrinsics;

/**
 * Serializador de {@link AppVersion}.
 */
public final class AppVersion$$serializer implements GeneratedSerializer {
    /**
     * The element order fixes the indices: latest is 0, minimum_version_code is 1,
     * update_available is 2 and update_required is 3.
     */
    private static final SerialDescriptor descriptor;
    public static final AppVersion$$serializer INSTANCE;
    public static final int $stable;

    /**
     * Private, so INSTANCE is the only instance.
     */
    private AppVersion$$serializer() {
    }

    @Override
    public final KSerializer[] childSerializers() {
        // latest reuses AppRelease$$serializer wrapped by BuiltinSerializersKt.getNullable. Both flags share BooleanSerializer.INSTANCE.
        return new KSerializer[]{BuiltinSerializersKt.getNullable(AppRelease$$serializer.INSTANCE), IntSerializer.INSTANCE, BooleanSerializer.INSTANCE, BooleanSerializer.INSTANCE};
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
        this.serialize(encoder, (AppVersion) value);
    }

    static {
        $stable = 8;
        AppVersion$$serializer instance = new AppVersion$$serializer();
        INSTANCE = instance;
        // The count 4 must match the number of addElement calls. minimum_version_code is the only
        // required element.
        PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("org.lordalix.mobile_app.api.AppVersion", instance, 4);
        generated.addElement("latest", true);
        generated.addElement("minimum_version_code", false);
        generated.addElement("update_available", true);
        generated.addElement("update_required", true);
        descriptor = (SerialDescriptor) generated;
    }

    @Override
    public final AppVersion deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor desc = this.getDescriptor();
        CompositeDecoder input = decoder.beginStructure(desc);
        boolean running = true;
        boolean updateAvailable = false;
        boolean updateRequired = false;
        // Bits 1, 2, 4 and 8 mark indices 0 to 3. A payload holding only minimum_version_code and
        // update_required gives 2 | 8 = 10.
        int mask = 0;
        int minimumVersionCode = 0;
        // latest stays null whether it is absent or sent as null. The mask bit is the only way to
        // tell these two cases apart.
        AppRelease latest = null;
        while (running) {
            int index = input.decodeElementIndex(desc);
            switch (index) {
                case -1: {
                    running = false;
                    break;
                }
                case 0: {
                    // The nested release is decoded by AppRelease$$serializer, with the current
                    // latest passed as the previous value. An explicit null is accepted and still
                    // sets bit 1.
                    latest = (AppRelease) input.decodeNullableSerializableElement(desc, 0, AppRelease$$serializer.INSTANCE, latest);
                    mask |= 1;
                    break;
                }
                case 1: {
                    minimumVersionCode = input.decodeIntElement(desc, 1);
                    mask |= 2;
                    break;
                }
                case 2: {
                    updateAvailable = input.decodeBooleanElement(desc, 2);
                    mask |= 4;
                    break;
                }
                case 3: {
                    updateRequired = input.decodeBooleanElement(desc, 3);
                    mask |= 8;
                    break;
                }
                default: {
                    // Any index other than -1 and 0 to 3 throws UnknownFieldException carrying
                    // that index.
                    throw new UnknownFieldException(index);
                }
            }
        }
        input.endStructure(desc);
        // The mask comes first, then the four values in descriptor order.
        AppVersion result = new AppVersion(mask, latest, minimumVersionCode, updateAvailable, updateRequired);
        return result;
    }

    public final void serialize(Encoder encoder, AppVersion value) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        // latest is read before the structure is opened. This does not affect the output, whose
        // order follows the encode calls.
        AppRelease latest = value.latest;
        SerialDescriptor desc = this.getDescriptor();
        CompositeEncoder output = encoder.beginStructure(desc);
        // latest is skipped when it is null, and each flag is skipped when it is false, unless
        // output.shouldEncodeElementDefault(desc, 0) is true. With all three at those values, only minimum_version_code is
        // written.
        if (output.shouldEncodeElementDefault(desc, 0) || latest != null) {
            output.encodeNullableSerializableElement(desc, 0, AppRelease$$serializer.INSTANCE, latest);
        }
        boolean updateAvailable = value.updateAvailable;
        boolean updateRequired = value.updateRequired;
        int minimumVersionCode = value.minimumVersionCode;
        // minimum_version_code is required, so it is always written, between latest and the two
        // flags.
        output.encodeIntElement(desc, 1, minimumVersionCode);
        if (output.shouldEncodeElementDefault(desc, 2) || updateAvailable) {
            output.encodeBooleanElement(desc, 2, updateAvailable);
        }
        if (output.shouldEncodeElementDefault(desc, 3) || updateRequired) {
            output.encodeBooleanElement(desc, 3, updateRequired);
        }

        output.endStructure(desc);
    }
}
