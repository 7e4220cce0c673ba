/*
 * Converts RecordEvent objects to and from kotlinx.serialization formats as four string elements:
 * on and title, which are required, then detail and kind, which are optional. deserialize collects
 * elements in whatever order the decoder reports them and sets one mask bit per element position.
 * serialize writes on and title unconditionally, then writes detail and kind only when they are
 * not empty or when defaults are requested. None of the four slots is wrapped as nullable.
 */
package org.lordalix.mobile_app.api;

import kotlinx.serialization.encoding.CompositeEncoder;

import app.api.RecordEvent;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

public final class RecordEvent$$serializer implements GeneratedSerializer {
    public static final RecordEvent$$serializer INSTANCE;
    public static final int $stable;
    private static final SerialDescriptor descriptor;

    static {
        RecordEvent$$serializer recordEvent$$serializer = new RecordEvent$$serializer();
        INSTANCE = recordEvent$$serializer;
        $stable = 8;
        // The count 4 must match the addElement calls and cases 0 to 3 in deserialize.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("org.lordalix.mobile_app.api.RecordEvent", recordEvent$$serializer, 4);
        // on and title are marked false, which makes them the two required elements.
        pluginGeneratedSerialDescriptor.addElement("on", false);
        pluginGeneratedSerialDescriptor.addElement("title", false);
        pluginGeneratedSerialDescriptor.addElement("detail", true);
        pluginGeneratedSerialDescriptor.addElement("kind", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    private RecordEvent$$serializer() {
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // All four slots use the plain string serializer in descriptor order, with no getNullable
        // wrapper.
        return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, stringSerializer};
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
    public final RecordEvent deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = getDescriptor();
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        boolean reading = true;
        // Bit mask of the elements that were read, handed to the deserialization constructor.
        int seenFields = 0;
        String on = null;
        String title = null;
        String detail = null;
        String kind = null;
        while (reading) {
            // The decoder returns a descriptor position for each element it finds, or -1 when none
            // remain.
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                on = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                seenFields |= 1;
            } else if (index == 1) {
                title = compositeDecoder.decodeStringElement(serialDescriptor, 1);
                seenFields |= 2;
            } else if (index == 2) {
                detail = compositeDecoder.decodeStringElement(serialDescriptor, 2);
                seenFields |= 4;
            } else {
                if (index != 3) {
                    // Only positions 0 to 3 exist, so any other index fails with
                    // UnknownFieldException.
                    throw new UnknownFieldException(index);
                }
                kind = compositeDecoder.decodeStringElement(serialDescriptor, 3);
                // Example: input with on, title and kind but no detail produces a mask of 1 | 2 |
                // 8 = 11.
                seenFields |= 8;
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        // The constructor gets the mask with all four strings, including any still null because
        // their key was absent.
        return new RecordEvent(seenFields, on, title, detail, kind);
    }

    public final void serialize(Encoder encoder, RecordEvent recordEvent) {
        SerialDescriptor serialDescriptor = getDescriptor();
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        String on = recordEvent.on;
        String kind = recordEvent.kind;
        String detail = recordEvent.detail;
        // The two required elements are written first and unconditionally, in descriptor order.
        compositeEncoder.encodeStringElement(serialDescriptor, 0, on);
        compositeEncoder.encodeStringElement(serialDescriptor, 1, recordEvent.title);
        // Optional elements are written when defaults are encoded or the value differs from its default.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 2) || !Intrinsics.areEqual(detail, "")) {
            compositeEncoder.encodeStringElement(serialDescriptor, 2, detail);
        }
        // Example: with detail set to "x" and kind set to "", and no request for defaults, detail
        // is written but kind is left out.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 3) || !Intrinsics.areEqual(kind, "")) {
            compositeEncoder.encodeStringElement(serialDescriptor, 3, kind);
        }
        compositeEncoder.endStructure(serialDescriptor);
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        // Bridge for the untyped interface; a value that is not a RecordEvent fails with
        // ClassCastException.
        serialize(encoder, (RecordEvent) value);
    }
}
