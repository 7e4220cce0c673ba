/*
 * Converts a cycle record between object form and a kotlinx.serialization structure with a
 * singleton serializer. The descriptor holds eight elements: six required strings at positions 0
 * to 5, and two optional lists, communities and rounds, at 6 and 7. The list serializers are not
 * held in this class. deserialize, serialize and childSerializers each read them from the Lazy
 * array Cycle.childSerializers at slots 6 and 7 and resolve them on use. Decoding collects the
 * elements in any order into a bit mask passed with the values to the Cycle constructor. Encoding
 * writes the six strings, then each list only when it is non-empty or defaults are requested.
 */
package org.lordalix.mobile_app.api;

import app.api.Cycle;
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

public final class Cycle$$serializer implements GeneratedSerializer {
    public static final Cycle$$serializer INSTANCE = new Cycle$$serializer();
    public static final int $stable;
    private static final SerialDescriptor descriptor;

    static {
        $stable = 8;
        // The count 8 must match the eight addElement calls, whose order fixes the indexes used in
        // every method below.
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("org.lordalix.mobile_app.api.Cycle", INSTANCE, 8);
        pluginDescriptor.addElement("id", false);
        pluginDescriptor.addElement("organization", false);
        pluginDescriptor.addElement("name", false);
        pluginDescriptor.addElement("start_date", false);
        pluginDescriptor.addElement("end_date", false);
        pluginDescriptor.addElement("status", false);
        // Only the two list elements are flagged optional, which lets serialize skip them when
        // empty.
        pluginDescriptor.addElement("communities", true);
        pluginDescriptor.addElement("rounds", true);
        descriptor = pluginDescriptor;
    }

    @Override
    public final Cycle deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor desc = descriptor;
        CompositeDecoder input = decoder.beginStructure(desc);
        // Cycle.childSerializers is read by position, so slots 6 and 7 must stay aligned with
        // communities and rounds in the descriptor. The same slots are used in serialize and
        // childSerializers.
        Lazy[] lazySerializers = Cycle.childSerializers;
        // The locals start as null, so an element absent from the input reaches the constructor as
        // null with its bit clear.
        List rounds = null;
        String id = null;
        String organization = null;
        String name = null;
        String startDate = null;
        String endDate = null;
        String status = null;
        // one bit per field that has been read
        int seenMask = 0;
        List communities = null;
        boolean decoding = true;
        while (decoding) {
            int index = input.decodeElementIndex(desc);
            // -1 ends the loop; each other case reads one element and continues, in whatever order
            // the input holds the elements.
            switch (index) {
                case -1:
                    decoding = false;
                    continue;
                case 0:
                    id = input.decodeStringElement(desc, 0);
                    seenMask |= 1;
                    continue;
                case 1:
                    organization = input.decodeStringElement(desc, 1);
                    seenMask |= 2;
                    continue;
                case 2:
                    name = input.decodeStringElement(desc, 2);
                    seenMask |= 4;
                    continue;
                case 3:
                    startDate = input.decodeStringElement(desc, 3);
                    seenMask |= 8;
                    continue;
                case 4:
                    endDate = input.decodeStringElement(desc, 4);
                    seenMask |= 16;
                    continue;
                case 5:
                    status = input.decodeStringElement(desc, 5);
                    seenMask |= 32;
                    continue;
                case 6:
                    // getValue resolves the Lazy on first use, so the list serializer is created
                    // only when needed; the current list is passed back as the previous value.
                    communities = (List) input.decodeSerializableElement(desc, 6, (KSerializer) lazySerializers[6].getValue(), communities);
                    seenMask |= 64;
                    continue;
                case 7:
                    rounds = (List) input.decodeSerializableElement(desc, 7, (KSerializer) lazySerializers[7].getValue(), rounds);
                    // Bits run from id 1 through status 32, then communities 64 and rounds 128. An
                    // input with all six strings but neither list gives 63, and one with all eight
                    // gives 255.
                    seenMask |= 128;
                    continue;
                default:
                    // Thrown for any index outside 0 to 7.
                    throw new UnknownFieldException(index);
            }
        }
        input.endStructure(desc);
        return new Cycle(seenMask, id, organization, name, startDate, endDate, status, communities, rounds);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public final void serialize(Encoder encoder, Cycle value) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor desc = descriptor;
        CompositeEncoder output = encoder.beginStructure(desc);
        Lazy[] lazySerializers = Cycle.childSerializers;
        String id = value.id;
        List rounds = value.rounds;
        List communities = value.communities;
        output.encodeStringElement(desc, 0, id);
        output.encodeStringElement(desc, 1, value.organization);
        output.encodeStringElement(desc, 2, value.name);
        output.encodeStringElement(desc, 3, value.startDate);
        output.encodeStringElement(desc, 4, value.endDate);
        output.encodeStringElement(desc, 5, value.status);
        // the lists are only written when not empty or when defaults are encoded
        boolean encodeDefaults = output.shouldEncodeElementDefault(desc, 6);
        // Intrinsics.areEqual delegates to the list's own equals, and List equality compares
        // contents, so any empty list matches EmptyList and is skipped unless defaults are
        // requested.
        EmptyList emptyList = EmptyList.INSTANCE;
        if (encodeDefaults || !Intrinsics.areEqual(communities, emptyList)) {
            output.encodeSerializableElement(desc, 6, (KSerializer) lazySerializers[6].getValue(), communities);
        }
        // rounds asks shouldEncodeElementDefault separately for position 7 rather than reusing the
        // answer given for position 6.
        if (output.shouldEncodeElementDefault(desc, 7) || !Intrinsics.areEqual(rounds, emptyList)) {
            output.encodeSerializableElement(desc, 7, (KSerializer) lazySerializers[7].getValue(), rounds);
        }
        output.endStructure(desc);
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        serialize(encoder, (Cycle) value);
    }

    @Override // GeneratedSerializer
    public KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override // GeneratedSerializer
    public final KSerializer[] childSerializers() {
        Lazy[] lazySerializers = Cycle.childSerializers;
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Slots 0 to 5 share one StringSerializer, and slots 6 and 7 take the resolved list
        // serializers, the same ones deserialize and serialize use.
        return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, (KSerializer) lazySerializers[6].getValue(), (KSerializer) lazySerializers[7].getValue()};
    }

    private Cycle$$serializer() {
    }
}
