/*
 * Converts login request bodies to and from a kotlinx.serialization structure whose serial name is
 * org.lordalix.mobile_app.api.LoginRequest, although the Kotlin type is LoginRequestBody. The
 * static descriptor sets the four element indexes, and childSerializers, deserialize and serialize
 * all rely on that order. Decoding accepts the elements in any order, builds a bitmask of the ones
 * seen, and hands it with the values to the LoginRequestBody constructor. Encoding leaves otp out
 * when it is null, unless the format asks for defaults to be encoded.
 */
package org.lordalix.mobile_app.api;

import app.api.LoginRequestBody;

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

/**
 * Serializer for LoginRequestBody. username, password and device are required, and otp is optional and
 * may be null.
 */
public final class LoginRequest$$serializer implements GeneratedSerializer {
    /**
     * Shared singleton that callers use in place of constructing new serializers.
     */
    public static final LoginRequest$$serializer INSTANCE;
    public static final int $stable = 8;
    private static final SerialDescriptor descriptor;

    static {
        LoginRequest$$serializer loginRequest$$serializer = new LoginRequest$$serializer();
        INSTANCE = loginRequest$$serializer;
        // The order of the addElement calls fixes the indexes: username 0, password 1, otp 2,
        // device 3; only otp is flagged optional.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("org.lordalix.mobile_app.api.LoginRequest", loginRequest$$serializer, 4);
        pluginGeneratedSerialDescriptor.addElement("username", false);
        pluginGeneratedSerialDescriptor.addElement("password", false);
        pluginGeneratedSerialDescriptor.addElement("otp", true);
        pluginGeneratedSerialDescriptor.addElement("device", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    private LoginRequest$$serializer() {
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Index 2 is the nullable string serializer, which matches otp being allowed to hold null.
        return new KSerializer[]{stringSerializer, stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer), stringSerializer};
    }

    @Override
    public final LoginRequestBody deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoderBeginStructure = decoder.beginStructure(serialDescriptor);
        // i10 gets bit 1 << n for each decoded index n; for example, input with username, password
        // and device but no otp gives 1 | 2 | 8 = 11.
        int i10 = 0;
        int i11 = 1;
        String string = null;
        String string2 = null;
        String string3 = null;
        String string4 = null;
        while (i11 != 0) {
            int iDecodeElementIndex = compositeDecoderBeginStructure.decodeElementIndex(serialDescriptor);
            // The decoder returns -1 when the structure is exhausted, and that value takes the
            // else branch that clears i11 to end the loop.
            if (iDecodeElementIndex != -1) {
                if (iDecodeElementIndex == 0) {
                    string = compositeDecoderBeginStructure.decodeStringElement(serialDescriptor, 0);
                    i10 |= 1;
                } else if (iDecodeElementIndex == 1) {
                    string2 = compositeDecoderBeginStructure.decodeStringElement(serialDescriptor, 1);
                    i10 |= 2;
                } else if (iDecodeElementIndex == 2) {
                    // otp is decoded as nullable, and its current value is passed in as the
                    // previous value.
                    string3 = (String) compositeDecoderBeginStructure.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, string3);
                    i10 |= 4;
                } else {
                    if (iDecodeElementIndex != 3) {
                        // Only indexes 0 to 3 are valid; anything else raises
                        // UnknownFieldException.
                        throw new UnknownFieldException(iDecodeElementIndex);
                    }
                    string4 = compositeDecoderBeginStructure.decodeStringElement(serialDescriptor, 3);
                    i10 |= 8;
                }
            } else {
                i11 = 0;
            }
        }
        compositeDecoderBeginStructure.endStructure(serialDescriptor);
        // Fields never seen stay null, and the mask tells the constructor which fields were
        // actually present.
        return new LoginRequestBody(i10, string, string2, string3, string4);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public final void serialize(Encoder encoder, LoginRequestBody value) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoderBeginStructure = encoder.beginStructure(serialDescriptor);
        compositeEncoderBeginStructure.encodeStringElement(serialDescriptor, 0, value.username);
        compositeEncoderBeginStructure.encodeStringElement(serialDescriptor, 1, value.password);
        // With default settings, a null otp is not written at all; a non-null otp is written.
        if (compositeEncoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 2) || value.otp != null) {
            compositeEncoderBeginStructure.encodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, value.otp);
        }
        // device comes after otp because output follows index order.
        compositeEncoderBeginStructure.encodeStringElement(serialDescriptor, 3, value.device);
        compositeEncoderBeginStructure.endStructure(serialDescriptor);
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        // Untyped entry point that casts to LoginRequestBody before delegating.
        serialize(encoder, (LoginRequestBody) value);
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
