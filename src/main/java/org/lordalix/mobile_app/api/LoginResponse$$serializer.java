/*
 * Converts LoginResponse objects to and from a kotlinx.serialization structure holding a token, an
 * optional nullable expiry string, and a nested user. The nested user goes through
 * User$$serializer both ways, so that serializer defines the user's own shape. The static
 * descriptor fixes the indexes used by childSerializers, deserialize and serialize. Decoding
 * records which elements appeared in a bitmask passed to the LoginResponse constructor, and
 * encoding skips a null expiry unless the format asks for defaults.
 */
package org.lordalix.mobile_app.api;

import app.api.LoginResponse;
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

import app.api.User;

public final class LoginResponse$$serializer implements GeneratedSerializer {
    /**
     * Single shared serializer instance.
     */
    public static final LoginResponse$$serializer INSTANCE;
    public static final int $stable = 8;
    private static final SerialDescriptor descriptor;

    static {
        LoginResponse$$serializer loginResponse$$serializer = new LoginResponse$$serializer();
        INSTANCE = loginResponse$$serializer;
        // token at index 0 and user at index 2 are required; expiry at index 1 is optional.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("org.lordalix.mobile_app.api.LoginResponse", loginResponse$$serializer, 3);
        pluginGeneratedSerialDescriptor.addElement("token", false);
        pluginGeneratedSerialDescriptor.addElement("expiry", true);
        pluginGeneratedSerialDescriptor.addElement("user", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    private LoginResponse$$serializer() {
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // user is not wrapped as nullable, unlike expiry, so a user element is expected to hold an
        // object.
        return new KSerializer[]{stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer), User$$serializer.INSTANCE};
    }

    @Override
    public final LoginResponse deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoderBeginStructure = decoder.beginStructure(serialDescriptor);
        // i10 collects bit 1 for token, bit 2 for expiry and bit 4 for user; a response with token
        // and user only gives 5.
        int i10 = 0;
        int i11 = 1;
        String string = null;
        String str = null;
        User user = null;
        while (i11 != 0) {
            int iDecodeElementIndex = compositeDecoderBeginStructure.decodeElementIndex(serialDescriptor);
            if (iDecodeElementIndex != -1) {
                if (iDecodeElementIndex == 0) {
                    string = compositeDecoderBeginStructure.decodeStringElement(serialDescriptor, 0);
                    i10 |= 1;
                } else if (iDecodeElementIndex == 1) {
                    // expiry may decode to null, and the current value is passed as the previous
                    // value.
                    str = (String) compositeDecoderBeginStructure.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, str);
                    i10 |= 2;
                } else {
                    if (iDecodeElementIndex != 2) {
                        // Any index other than 0, 1, 2 or -1 throws UnknownFieldException.
                        throw new UnknownFieldException(iDecodeElementIndex);
                    }
                    // The user object is decoded as a nested structure by User$$serializer, with
                    // the current value passed as the previous value.
                    user = (User) compositeDecoderBeginStructure.decodeSerializableElement(serialDescriptor, 2, User$$serializer.INSTANCE, user);
                    i10 |= 4;
                }
            } else {
                i11 = 0;
            }
        }
        compositeDecoderBeginStructure.endStructure(serialDescriptor);
        // endStructure has already run, so the structure is closed before the object is built from
        // the values and the mask.
        return new LoginResponse(i10, string, str, user);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public final void serialize(Encoder encoder, LoginResponse value) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoderBeginStructure = encoder.beginStructure(serialDescriptor);
        compositeEncoderBeginStructure.encodeStringElement(serialDescriptor, 0, value.token);
        // With default settings, a null expiry is skipped entirely; a non-null expiry is written.
        if (compositeEncoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 1) || value.expiry != null) {
            compositeEncoderBeginStructure.encodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, value.expiry);
        }
        // user is always written, as a nested structure.
        compositeEncoderBeginStructure.encodeSerializableElement(serialDescriptor, 2, User$$serializer.INSTANCE, value.user);
        compositeEncoderBeginStructure.endStructure(serialDescriptor);
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        // Casts the untyped value to LoginResponse before delegating.
        serialize(encoder, (LoginResponse) value);
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
