/*
 * Converts Organization objects to and from a kotlinx.serialization structure of id, name, acronym
 * and a communities list. The serializer for the list is read from Organization.childSerializers,
 * an array of Lazy values, at index 3, and childSerializers, deserialize and serialize all read
 * that same entry. Decoding collects the elements in any order with a presence bitmask for the
 * Organization constructor. Encoding skips an empty acronym and a communities list equal to
 * Kotlin's EmptyList unless the format asks for defaults.
 */
package org.lordalix.mobile_app.api;

import app.api.Organization;
import kotlin.Lazy;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

import java.util.List;

public final class Organization$$serializer implements GeneratedSerializer {
    /**
     * Shared singleton instance.
     */
    public static final Organization$$serializer INSTANCE;
    public static final int $stable = 8;
    private static final SerialDescriptor descriptor;

    static {
        Organization$$serializer organization$$serializer = new Organization$$serializer();
        INSTANCE = organization$$serializer;
        // id and name are required; acronym and communities are optional and may be absent from
        // input.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("org.lordalix.mobile_app.api.Organization", organization$$serializer, 4);
        pluginGeneratedSerialDescriptor.addElement("id", false);
        pluginGeneratedSerialDescriptor.addElement("name", false);
        pluginGeneratedSerialDescriptor.addElement("acronym", true);
        pluginGeneratedSerialDescriptor.addElement("communities", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    private Organization$$serializer() {
    }

    @Override
    public final KSerializer[] childSerializers() {
        Lazy[] lazyArr = Organization.childSerializers;
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Calling getValue on the Lazy entry creates the list serializer on first use and reuses
        // it after that; entries 0 to 2 are plain strings.
        return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, (KSerializer) lazyArr[3].getValue()};
    }

    @Override
    public final Organization deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoderBeginStructure = decoder.beginStructure(serialDescriptor);
        Lazy[] lazyArr = Organization.childSerializers;
        // i11 gets bit 1 << n for each decoded index n; for example, id, name and communities
        // without acronym give 1 + 2 + 8 = 11.
        int i11 = 0;
        boolean zDecodeSequentially = true;
        String string = null;
        String string2 = null;
        String string3 = null;
        List list = null;
        while (zDecodeSequentially) {
            int iDecodeElementIndex = compositeDecoderBeginStructure.decodeElementIndex(serialDescriptor);
            if (iDecodeElementIndex == -1) {
                zDecodeSequentially = false;
            } else if (iDecodeElementIndex == 0) {
                string = compositeDecoderBeginStructure.decodeStringElement(serialDescriptor, 0);
                i11 |= 1;
            } else if (iDecodeElementIndex == 1) {
                string2 = compositeDecoderBeginStructure.decodeStringElement(serialDescriptor, 1);
                i11 |= 2;
            } else if (iDecodeElementIndex == 2) {
                string3 = compositeDecoderBeginStructure.decodeStringElement(serialDescriptor, 2);
                i11 |= 4;
            } else {
                if (iDecodeElementIndex != 3) {
                    // Any index other than 0 to 3 or -1 throws UnknownFieldException.
                    throw new UnknownFieldException(iDecodeElementIndex);
                }
                // The list is decoded with the lazily resolved serializer, and the list decoded so
                // far is passed as the previous value.
                list = (List) compositeDecoderBeginStructure.decodeSerializableElement(serialDescriptor, 3, (KSerializer) lazyArr[3].getValue(), list);
                i11 |= 8;
            }
        }
        compositeDecoderBeginStructure.endStructure(serialDescriptor);
        // An absent acronym or list is passed as null with its bit clear.
        return new Organization(i11, string, string2, string3, list);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public final void serialize(Encoder encoder, Organization value) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoderBeginStructure = encoder.beginStructure(serialDescriptor);
        Lazy[] lazyArr = Organization.childSerializers;
        compositeEncoderBeginStructure.encodeStringElement(serialDescriptor, 0, value.id);
        compositeEncoderBeginStructure.encodeStringElement(serialDescriptor, 1, value.name);
        // With default settings, an acronym equal to "" is not written.
        if (compositeEncoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 2) || !Intrinsics.areEqual(value.acronym, "")) {
            compositeEncoderBeginStructure.encodeStringElement(serialDescriptor, 2, value.acronym);
        }
        // The list is compared with EmptyList.INSTANCE by equality, so an empty list is treated as
        // the default and left out unless the format asks for defaults.
        if (compositeEncoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 3) || !Intrinsics.areEqual(value.communities, EmptyList.INSTANCE)) {
            compositeEncoderBeginStructure.encodeSerializableElement(serialDescriptor, 3, (KSerializer) lazyArr[3].getValue(), value.communities);
        }
        compositeEncoderBeginStructure.endStructure(serialDescriptor);
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        // Casts the untyped value to Organization before delegating.
        serialize(encoder, (Organization) value);
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
