/*
 * Converts a community, made of an id and a name, between object form and a kotlinx.serialization
 * structure with a singleton serializer. Both elements are required strings, at positions 0 and 1
 * of the descriptor built in the static block. Decoding accepts them in either order, marks each
 * in a bit mask, and passes the mask and values to the Community constructor. Encoding always
 * writes both, in declaration order.
 */
package org.lordalix.mobile_app.api;

import app.api.Community;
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

public final class Community$$serializer implements GeneratedSerializer {
    public static final Community$$serializer INSTANCE = new Community$$serializer();
    public static final int $stable;
    private static final SerialDescriptor descriptor;

    static {
        $stable = 8;
        // The count 2 must match the addElement calls below, which fix id at index 0 and name at
        // index 1.
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("org.lordalix.mobile_app.api.Community", INSTANCE, 2);
        pluginDescriptor.addElement("id", false);
        pluginDescriptor.addElement("name", false);
        descriptor = pluginDescriptor;
    }

    @Override
    public final Community deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor desc = descriptor;
        CompositeDecoder input = decoder.beginStructure(desc);
        String id = null;
        String name = null;
        // one bit per field that has been read
        int seenMask = 0;
        boolean decoding = true;
        // Runs until decodeElementIndex returns -1, the end-of-structure value.
        while (decoding) {
            int index = input.decodeElementIndex(desc);
            if (index == -1) {
                decoding = false;
            } else if (index == 0) {
                id = input.decodeStringElement(desc, 0);
                // id sets bit 1 and name sets bit 2. An input with both gives 3; one with only
                // name gives 2 and passes id to the constructor as null.
                seenMask |= 1;
            } else {
                if (index != 1) {
                    // Any index other than -1, 0 or 1 ends decoding with this exception.
                    throw new UnknownFieldException(index);
                }
                name = input.decodeStringElement(desc, 1);
                seenMask |= 2;
            }
        }
        input.endStructure(desc);
        return new Community(seenMask, id, name);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public final void serialize(Encoder encoder, Community value) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor desc = descriptor;
        CompositeEncoder output = encoder.beginStructure(desc);
        output.encodeStringElement(desc, 0, value.id);
        output.encodeStringElement(desc, 1, value.name);
        output.endStructure(desc);
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        // Bridges the untyped serializer interface to the typed method; a value of another type
        // fails here with ClassCastException.
        serialize(encoder, (Community) value);
    }

    @Override // GeneratedSerializer
    public KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override // GeneratedSerializer
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // One StringSerializer fills both slots, matching positions 0 and 1.
        return new KSerializer[]{stringSerializer, stringSerializer};
    }

    private Community$$serializer() {
    }
}
