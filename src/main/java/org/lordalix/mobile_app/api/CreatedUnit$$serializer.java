/*
 * Converts a created unit, with a kind, a name and an optional community, between object form and
 * a kotlinx.serialization structure through a singleton serializer. The descriptor places kind and
 * name as required strings at positions 0 and 1, and community as an optional nullable string at
 * position 2. Decoding takes the elements in any order, records them in a bit mask, and hands the
 * mask and values to the CreatedUnit constructor. Encoding always writes kind and name, and adds
 * community only when it is non-null or defaults are requested.
 */
package org.lordalix.mobile_app.api;

import app.api.CreatedUnit;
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

public final class CreatedUnit$$serializer implements GeneratedSerializer {
    public static final CreatedUnit$$serializer INSTANCE = new CreatedUnit$$serializer();
    public static final int $stable;
    private static final SerialDescriptor descriptor;

    static {
        $stable = 8;
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("org.lordalix.mobile_app.api.CreatedUnit", INSTANCE, 3);
        pluginDescriptor.addElement("kind", false);
        pluginDescriptor.addElement("name", false);
        // The true flag makes community optional, which lets serialize omit it and lets inputs
        // without it decode.
        pluginDescriptor.addElement("community", true);
        descriptor = pluginDescriptor;
    }

    @Override
    public final CreatedUnit deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor desc = descriptor;
        CompositeDecoder input = decoder.beginStructure(desc);
        String kind = null;
        String name = null;
        String community = null;
        // one bit per field that has been read
        int seenMask = 0;
        boolean decoding = true;
        // Loops until the decoder returns -1, its end-of-structure value; elements may come in any
        // order.
        while (decoding) {
            int index = input.decodeElementIndex(desc);
            if (index == -1) {
                decoding = false;
            } else if (index == 0) {
                kind = input.decodeStringElement(desc, 0);
                // Bits are kind 1, name 2 and community 4, so kind and name alone give 3, and all
                // three give 7.
                seenMask |= 1;
            } else if (index == 1) {
                name = input.decodeStringElement(desc, 1);
                seenMask |= 2;
            } else {
                if (index != 2) {
                    throw new UnknownFieldException(index);
                }
                // An explicit null in the input is stored with bit 4 set, while an absent key
                // leaves null with the bit clear.
                community = (String) input.decodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, community);
                seenMask |= 4;
            }
        }
        input.endStructure(desc);
        // The constructor receives the mask first, then the three values in descriptor order.
        return new CreatedUnit(seenMask, kind, name, community);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public final void serialize(Encoder encoder, CreatedUnit value) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor desc = descriptor;
        CompositeEncoder output = encoder.beginStructure(desc);
        String kind = value.kind;
        String community = value.community;
        output.encodeStringElement(desc, 0, kind);
        output.encodeStringElement(desc, 1, value.name);
        // the community is only written when set or when defaults are encoded
        if (output.shouldEncodeElementDefault(desc, 2) || community != null) {
            // When defaults are requested and community is null, a null is written rather than the
            // element being skipped.
            output.encodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, community);
        }
        output.endStructure(desc);
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        // Casts and forwards to the typed method; a value of another type fails with
        // ClassCastException.
        serialize(encoder, (CreatedUnit) value);
    }

    @Override // GeneratedSerializer
    public KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override // GeneratedSerializer
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Only position 2 uses BuiltinSerializersKt.getNullable, matching the one field that serialize compares against
        // null.
        return new KSerializer[]{stringSerializer, stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer)};
    }

    private CreatedUnit$$serializer() {
    }
}
