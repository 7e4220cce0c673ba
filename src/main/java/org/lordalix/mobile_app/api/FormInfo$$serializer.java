/*
 * Converts FormInfo objects to and from any kotlinx.serialization format as a structure of eight
 * elements. The descriptor is built once in the static initializer and is shared by getDescriptor,
 * deserialize and serialize, so element indexes must stay the same across the descriptor,
 * childSerializers, the decode switch and the encode calls. Decoding takes elements in whatever
 * order the decoder reports them and records which ones appeared in a bitmask that goes to the
 * FormInfo constructor. Encoding always writes the five required strings and writes the three
 * optional elements only when they differ from their defaults or the format asks for defaults.
 */
package org.lordalix.mobile_app.api;

import app.api.FormInfo;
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

import app.api.CreatedUnit;

public final class FormInfo$$serializer implements GeneratedSerializer {
    /**
     * The one shared instance; the constructor is private, and the same object is passed to the
     * descriptor as its owning serializer.
     */
    public static final FormInfo$$serializer INSTANCE;
    public static final int $stable = 8;
    private static final SerialDescriptor descriptor;

    static {
        FormInfo$$serializer formInfo$$serializer = new FormInfo$$serializer();
        INSTANCE = formInfo$$serializer;
        // The serial name and the element count of 8 fix the structure; the order of the
        // addElement calls sets indexes 0 to 7, and the true flag marks manifest_url, calendar and
        // creates_unit as optional, so input may leave them out.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("org.lordalix.mobile_app.api.FormInfo", formInfo$$serializer, 8);
        pluginGeneratedSerialDescriptor.addElement("form_id", false);
        pluginGeneratedSerialDescriptor.addElement("title", false);
        pluginGeneratedSerialDescriptor.addElement("version", false);
        pluginGeneratedSerialDescriptor.addElement("hash", false);
        pluginGeneratedSerialDescriptor.addElement("download_url", false);
        pluginGeneratedSerialDescriptor.addElement("manifest_url", true);
        pluginGeneratedSerialDescriptor.addElement("calendar", true);
        pluginGeneratedSerialDescriptor.addElement("creates_unit", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    private FormInfo$$serializer() {
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // The entries follow element index order; indexes 5 and 7 are wrapped as nullable, while
        // calendar at index 6 is optional but not nullable.
        return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer), stringSerializer, BuiltinSerializersKt.getNullable(CreatedUnit$$serializer.INSTANCE)};
    }

    @Override
    public final FormInfo deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoderBeginStructure = decoder.beginStructure(serialDescriptor);
        // i10 gains bit 1 << n for each element index n that is decoded; for example, input
        // holding only form_id and calendar ends with 1 | 64 = 65. i11 keeps the loop running
        // until the decoder reports the end.
        int i10 = 0;
        int i11 = 1;
        String str = null;
        String string2 = null;
        String string3 = null;
        String string4 = null;
        String string5 = null;
        String str2 = null;
        String string6 = null;
        CreatedUnit createdUnit = null;
        while (i11 != 0) {
            // The decoder returns the next element index, or -1 once the structure has no more
            // elements; any index outside 0 to 7 falls to the default branch and throws
            // UnknownFieldException.
            int iDecodeElementIndex = compositeDecoderBeginStructure.decodeElementIndex(serialDescriptor);
            switch (iDecodeElementIndex) {
                case -1:
                    i11 = 0;
                    break;
                case 0:
                    str = compositeDecoderBeginStructure.decodeStringElement(serialDescriptor, 0);
                    i10 |= 1;
                    break;
                case 1:
                    string2 = compositeDecoderBeginStructure.decodeStringElement(serialDescriptor, 1);
                    i10 |= 2;
                    break;
                case 2:
                    string3 = compositeDecoderBeginStructure.decodeStringElement(serialDescriptor, 2);
                    i10 |= 4;
                    break;
                case 3:
                    string4 = compositeDecoderBeginStructure.decodeStringElement(serialDescriptor, 3);
                    i10 |= 8;
                    break;
                case 4:
                    string5 = compositeDecoderBeginStructure.decodeStringElement(serialDescriptor, 4);
                    i10 |= 16;
                    break;
                case 5:
                    // The value decoded so far is passed as the previous value, so a repeated
                    // element is decoded on top of what is already held rather than from scratch.
                    str2 = (String) compositeDecoderBeginStructure.decodeNullableSerializableElement(serialDescriptor, 5, StringSerializer.INSTANCE, str2);
                    i10 |= 32;
                    break;
                case 6:
                    string6 = compositeDecoderBeginStructure.decodeStringElement(serialDescriptor, 6);
                    i10 |= 64;
                    break;
                case 7:
                    createdUnit = (CreatedUnit) compositeDecoderBeginStructure.decodeNullableSerializableElement(serialDescriptor, 7, CreatedUnit$$serializer.INSTANCE, createdUnit);
                    i10 |= 128;
                    break;
                default:
                    throw new UnknownFieldException(iDecodeElementIndex);
            }
        }
        // endStructure has to run after the loop and before the object is built so the decoder can
        // close the structure.
        compositeDecoderBeginStructure.endStructure(serialDescriptor);
        // Elements that never appeared are still null with their bits clear, so the mask, not the
        // null, shows whether an element was present in the input.
        return new FormInfo(i10, str, string2, string3, string4, string5, str2, string6, createdUnit);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public final void serialize(Encoder encoder, FormInfo value) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoderBeginStructure = encoder.beginStructure(serialDescriptor);
        // Required elements are written unconditionally and in index order.
        compositeEncoderBeginStructure.encodeStringElement(serialDescriptor, 0, value.formId);
        compositeEncoderBeginStructure.encodeStringElement(serialDescriptor, 1, value.title);
        compositeEncoderBeginStructure.encodeStringElement(serialDescriptor, 2, value.version);
        compositeEncoderBeginStructure.encodeStringElement(serialDescriptor, 3, value.hash);
        compositeEncoderBeginStructure.encodeStringElement(serialDescriptor, 4, value.downloadUrl);
        // With default settings, each optional element is written only when it differs from its
        // default: a null manifest_url is skipped, a calendar equal to "general" is skipped, and a
        // null createsUnit is skipped.
        if (compositeEncoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 5) || value.manifestUrl != null) {
            compositeEncoderBeginStructure.encodeNullableSerializableElement(serialDescriptor, 5, StringSerializer.INSTANCE, value.manifestUrl);
        }
        if (compositeEncoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 6) || !Intrinsics.areEqual(value.calendar, "general")) {
            compositeEncoderBeginStructure.encodeStringElement(serialDescriptor, 6, value.calendar);
        }
        if (compositeEncoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 7) || value.createsUnit != null) {
            compositeEncoderBeginStructure.encodeNullableSerializableElement(serialDescriptor, 7, CreatedUnit$$serializer.INSTANCE, value.createsUnit);
        }
        compositeEncoderBeginStructure.endStructure(serialDescriptor);
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        // Bridge for the untyped interface method; a value that is not a FormInfo fails the cast
        // with ClassCastException.
        serialize(encoder, (FormInfo) value);
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        // FormInfo takes no type parameters, so there are no serializers to supply here.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
