/*
 * Converts User records, with their role and organization lists, to and from kotlinx.serialization
 * formats through one shared instance. A static five-element descriptor gives each field an index
 * that childSerializers, deserialize and serialize all use. deserialize takes elements in any
 * order, sets one mask bit per element read, and hands the mask and values to the User
 * constructor. serialize always writes id and name, and writes username, roles and organizations
 * only when they differ from their defaults or the format asks for defaults.
 */
package org.lordalix.mobile_app.api;

import app.api.User;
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

public final class User$$serializer implements GeneratedSerializer {
    public static final User$$serializer INSTANCE = new User$$serializer();
    public static final int $stable;
    private static final SerialDescriptor descriptor;

    static {
        $stable = 8;
        // Five elements: username, roles and organizations are marked optional, while id and name
        // are required.
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("org.lordalix.mobile_app.api.User", INSTANCE, 5);
        pluginDescriptor.addElement("id", false);
        pluginDescriptor.addElement("username", true);
        pluginDescriptor.addElement("name", false);
        pluginDescriptor.addElement("roles", true);
        pluginDescriptor.addElement("organizations", true);
        descriptor = pluginDescriptor;
    }

    private User$$serializer() {
    }

    @Override
    public final KSerializer[] childSerializers() {
        Lazy[] childSerializers = User.childSerializers;
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Slots follow element order. roles and organizations take their list serializers from
        // slots 3 and 4 of the model's lazy array, the same ones used when decoding and encoding.
        return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, (KSerializer) childSerializers[3].getValue(), (KSerializer) childSerializers[4].getValue()};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final User deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor descriptor = getDescriptor();
        CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
        Lazy[] childSerializers = User.childSerializers;
        boolean reading = true;
        String id = null;
        String username = null;
        String name = null;
        List roles = null;
        List organizations = null;
        // One bit per field read, handed to the constructor to check required fields
        int fieldMask = 0;
        while (reading) {
            // An if chain does the work of a switch. -1 ends the loop, 0 to 3 are matched
            // explicitly, any other index except 4 throws, and 4 falls through to the final
            // branch.
            int index = compositeDecoder.decodeElementIndex(descriptor);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                id = compositeDecoder.decodeStringElement(descriptor, 0);
                // Element i sets bit 1 << i. Input with only id and name gives a mask of 1 + 4 =
                // 5, and all five elements give 31.
                fieldMask |= 1;
            } else if (index == 1) {
                username = compositeDecoder.decodeStringElement(descriptor, 1);
                fieldMask |= 2;
            } else if (index == 2) {
                name = compositeDecoder.decodeStringElement(descriptor, 2);
                fieldMask |= 4;
            } else if (index == 3) {
                roles = (List) compositeDecoder.decodeSerializableElement(descriptor, 3, (KSerializer) childSerializers[3].getValue(), roles);
                fieldMask |= 8;
            } else if (index != 4) {
                throw new UnknownFieldException(index);
            } else {
                organizations = (List) compositeDecoder.decodeSerializableElement(descriptor, 4, (KSerializer) childSerializers[4].getValue(), organizations);
                fieldMask |= 16;
            }
        }
        // Runs only after the loop has seen -1, closing the structure begun above.
        compositeDecoder.endStructure(descriptor);
        return new User(fieldMask, id, username, name, roles, organizations);
    }

    public final void serialize(Encoder encoder, User value) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor descriptor = getDescriptor();
        CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
        Lazy[] childSerializers = User.childSerializers;
        String id = value.id;
        List organizations = value.organizations;
        List roles = value.roles;
        String username = value.username;
        compositeEncoder.encodeStringElement(descriptor, 0, id);
        // Optional fields are written only when defaults are forced or the value differs from its default
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || !Intrinsics.areEqual(username, "")) {
            compositeEncoder.encodeStringElement(descriptor, 1, username);
        }
        compositeEncoder.encodeStringElement(descriptor, 2, value.name);
        // List defaults compare by content, so an empty roles or organizations list is left out. A
        // list with entries is written using its lazy serializer.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || !Intrinsics.areEqual(roles, EmptyList.INSTANCE)) {
            compositeEncoder.encodeSerializableElement(descriptor, 3, (KSerializer) childSerializers[3].getValue(), roles);
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 4) || !Intrinsics.areEqual(organizations, EmptyList.INSTANCE)) {
            compositeEncoder.encodeSerializableElement(descriptor, 4, (KSerializer) childSerializers[4].getValue(), organizations);
        }
        compositeEncoder.endStructure(descriptor);
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        serialize(encoder, (User) value);
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
