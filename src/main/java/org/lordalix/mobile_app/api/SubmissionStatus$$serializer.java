/*
 * Converts SubmissionStatus values to and from a kotlinx.serialization format as nine elements:
 * eight strings and a nullable string unit. Seven elements are required. reason (index 5) and unit
 * (index 8) are optional: when deciding whether to write them, reason is compared against "" and
 * unit against null. The descriptor, childSerializers, the decode switch and the encode calls
 * share positions 0 to 8, so any change to the element list has to be made in all four.
 */
package org.lordalix.mobile_app.api;

import app.api.SubmissionStatus;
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

/**
 * Serializer for SubmissionStatus, the state of one sent submission. The elements added with false are required.
 */
public final class SubmissionStatus$$serializer implements GeneratedSerializer {
    public static final SubmissionStatus$$serializer INSTANCE;
    public static final int $stable;
    private static final SerialDescriptor descriptor;

    static {
        SubmissionStatus$$serializer instance = new SubmissionStatus$$serializer();
        INSTANCE = instance;
        $stable = 8;
        // Nine elements; the count must equal the number of addElement calls that follow.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("org.lordalix.mobile_app.api.SubmissionStatus", instance, 9);
        pluginGeneratedSerialDescriptor.addElement("id", false);
        pluginGeneratedSerialDescriptor.addElement("instance_id", false);
        pluginGeneratedSerialDescriptor.addElement("form_id", false);
        pluginGeneratedSerialDescriptor.addElement("status", false);
        pluginGeneratedSerialDescriptor.addElement("status_label", false);
        // The optional reason sits between required elements. The decode loop does not depend on
        // input order, because it dispatches on the index the decoder reports.
        pluginGeneratedSerialDescriptor.addElement("reason", true);
        pluginGeneratedSerialDescriptor.addElement("received_at", false);
        pluginGeneratedSerialDescriptor.addElement("changed_at", false);
        pluginGeneratedSerialDescriptor.addElement("unit", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    private SubmissionStatus$$serializer() {
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Only index 8 is nullable; reason at index 5 is optional but cannot hold null.
        return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer)};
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
    public final SubmissionStatus deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = getDescriptor();
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        boolean reading = true;
        // Bit i marks element i as read. The seven required elements alone give 1+2+4+8+16+64+128
        // = 223, and adding unit raises it to 479.
        int seenFields = 0;
        String id = null;
        String instanceId = null;
        String formId = null;
        String status = null;
        String statusLabel = null;
        // Stays null when reason is absent; bit 32 is then clear in the mask.
        String reason = null;
        String receivedAt = null;
        String changedAt = null;
        String unit = null;
        while (reading) {
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    id = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                    seenFields |= 1;
                    break;
                case 1:
                    instanceId = compositeDecoder.decodeStringElement(serialDescriptor, 1);
                    seenFields |= 2;
                    break;
                case 2:
                    formId = compositeDecoder.decodeStringElement(serialDescriptor, 2);
                    seenFields |= 4;
                    break;
                case 3:
                    status = compositeDecoder.decodeStringElement(serialDescriptor, 3);
                    seenFields |= 8;
                    break;
                case 4:
                    statusLabel = compositeDecoder.decodeStringElement(serialDescriptor, 4);
                    seenFields |= 16;
                    break;
                case 5:
                    reason = compositeDecoder.decodeStringElement(serialDescriptor, 5);
                    seenFields |= 32;
                    break;
                case 6:
                    receivedAt = compositeDecoder.decodeStringElement(serialDescriptor, 6);
                    seenFields |= 64;
                    break;
                case 7:
                    changedAt = compositeDecoder.decodeStringElement(serialDescriptor, 7);
                    seenFields |= 128;
                    break;
                case 8:
                    // The current unit is passed as the previous value. An explicit null still
                    // sets bit 256.
                    unit = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 8, StringSerializer.INSTANCE, unit);
                    seenFields |= 256;
                    break;
                default:
                    // Indices above 8 match no element and stop decoding.
                    throw new UnknownFieldException(index);
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        // The mask goes to the constructor with the values, so it can see which elements the input
        // held.
        return new SubmissionStatus(seenFields, id, instanceId, formId, status, statusLabel, reason, receivedAt, changedAt, unit);
    }

    public final void serialize(Encoder encoder, SubmissionStatus value) {
        SerialDescriptor serialDescriptor = getDescriptor();
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        // Optional elements are written when defaults are encoded or the value differs from its default.
        compositeEncoder.encodeStringElement(serialDescriptor, 0, value.id);
        compositeEncoder.encodeStringElement(serialDescriptor, 1, value.instanceId);
        compositeEncoder.encodeStringElement(serialDescriptor, 2, value.formId);
        compositeEncoder.encodeStringElement(serialDescriptor, 3, value.status);
        compositeEncoder.encodeStringElement(serialDescriptor, 4, value.statusLabel);
        // A reason of "" is skipped unless defaults are requested; "late" is written either way.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 5) || !Intrinsics.areEqual(value.reason, "")) {
            compositeEncoder.encodeStringElement(serialDescriptor, 5, value.reason);
        }
        // received_at and changed_at follow the optional reason but are written on every call.
        compositeEncoder.encodeStringElement(serialDescriptor, 6, value.receivedAt);
        compositeEncoder.encodeStringElement(serialDescriptor, 7, value.changedAt);
        // A null unit is skipped unless the encoder asks for defaults.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 8) || value.unit != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 8, StringSerializer.INSTANCE, value.unit);
        }
        compositeEncoder.endStructure(serialDescriptor);
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        // Bridges the untyped interface method to the typed one; any other type fails the cast
        // with ClassCastException.
        serialize(encoder, (SubmissionStatus) value);
    }
}
