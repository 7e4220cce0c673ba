/*
 * Converts an error detail, made of a detail string and a nullable code, between object form and a
 * kotlinx.serialization structure through a singleton serializer. Both descriptor elements are
 * optional, so an input with neither still decodes, giving a mask of 0. Decoding gathers the two
 * elements in either order into a bit mask that goes with the values to the ErrorDetail
 * constructor. Encoding writes each element only when defaults are requested or the value passes
 * the check made before it.
 */
package org.lordalix.mobile_app.api;

import app.api.ErrorDetail;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

public final class ErrorDetail$$serializer implements GeneratedSerializer {
    public static final ErrorDetail$$serializer INSTANCE = new ErrorDetail$$serializer();
    public static final int $stable;
    private static final SerialDescriptor descriptor;

    static {
        $stable = 8;
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("org.lordalix.mobile_app.api.ErrorDetail", INSTANCE, 2);
        // Both elements are flagged optional, which lets serialize omit either one and lets inputs
        // lacking them decode.
        pluginDescriptor.addElement("detail", true);
        pluginDescriptor.addElement("code", true);
        descriptor = pluginDescriptor;
    }

    @Override
    public final ErrorDetail deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor desc = descriptor;
        CompositeDecoder input = decoder.beginStructure(desc);
        // Both start as null. detail is decoded as a non-null string, so it stays null only when
        // absent from the input.
        String code = null;
        String detail = null;
        // one bit per field that has been read
        int seenMask = 0;
        boolean decoding = true;
        while (decoding) {
            // Loops until the decoder returns -1, its end-of-structure value.
            int index = input.decodeElementIndex(desc);
            if (index == -1) {
                decoding = false;
            } else if (index == 0) {
                detail = input.decodeStringElement(desc, 0);
                // detail sets bit 1 and code sets bit 2, so both present gives 3, only code gives
                // 2, and neither gives 0.
                seenMask |= 1;
            } else {
                if (index != 1) {
                    throw new UnknownFieldException(index);
                }
                // Unlike detail, code goes through a nullable serializer, so an explicit null is
                // accepted and stored with bit 2 set.
                code = (String) input.decodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, code);
                seenMask |= 2;
            }
        }
        input.endStructure(desc);
        return new ErrorDetail(seenMask, detail, code);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public final void serialize(Encoder encoder, ErrorDetail value) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        String code = value.code;
        String detail = value.detail;
        SerialDescriptor desc = descriptor;
        CompositeEncoder output = encoder.beginStructure(desc);
        // fields are only written when they differ from their defaults or defaults are encoded
        if (output.shouldEncodeElementDefault(desc, 0) || !Intrinsics.areEqual(detail, "")) {
            output.encodeStringElement(desc, 0, detail);
        }
        // code is compared against null rather than an empty string, matching the entry at
        // position 1 of childSerializers that uses BuiltinSerializersKt.getNullable.
        if (output.shouldEncodeElementDefault(desc, 1) || code != null) {
            // When defaults are requested, a null code is written as an explicit null.
            output.encodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, code);
        }
        output.endStructure(desc);
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        serialize(encoder, (ErrorDetail) value);
    }

    @Override // GeneratedSerializer
    public KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override // GeneratedSerializer
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Position 0 holds the plain string serializer and position 1 the nullable wrapper,
        // matching how each element is decoded.
        return new KSerializer[]{stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer)};
    }

    private ErrorDetail$$serializer() {
    }
}
