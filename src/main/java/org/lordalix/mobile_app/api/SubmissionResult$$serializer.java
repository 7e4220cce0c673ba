/*
 * Converts SubmissionResult values to and from a kotlinx.serialization format. Only result is
 * required; the other seven elements are optional. id, instance_id and status are nullable
 * strings, reason is a string that defaults to "", warnings and errors are lists whose serializers
 * come from slots 5 and 6 of the SubmissionResult.childSerializers Lazy array, and update_required
 * is a boolean. childSerializers, deserialize and serialize each read that array afresh, and
 * indices 0 to 7 must line up across the descriptor, childSerializers, the decode switch and the
 * encode calls.
 */
package org.lordalix.mobile_app.api;

import app.api.SubmissionResult;
import java.util.List;
import kotlin.Lazy;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Serializer for SubmissionResult, the server's answer to one submission. The elements added with false are required.
 */
public final class SubmissionResult$$serializer implements GeneratedSerializer {
    public static final SubmissionResult$$serializer INSTANCE;
    public static final int $stable;
    private static final SerialDescriptor descriptor;

    static {
        SubmissionResult$$serializer instance = new SubmissionResult$$serializer();
        INSTANCE = instance;
        $stable = 8;
        // Eight elements; the count must match the addElement calls below.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("org.lordalix.mobile_app.api.SubmissionResult", instance, 8);
        pluginGeneratedSerialDescriptor.addElement("result", false);
        pluginGeneratedSerialDescriptor.addElement("id", true);
        pluginGeneratedSerialDescriptor.addElement("instance_id", true);
        pluginGeneratedSerialDescriptor.addElement("status", true);
        pluginGeneratedSerialDescriptor.addElement("reason", true);
        pluginGeneratedSerialDescriptor.addElement("warnings", true);
        pluginGeneratedSerialDescriptor.addElement("errors", true);
        pluginGeneratedSerialDescriptor.addElement("update_required", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    private SubmissionResult$$serializer() {
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Slots 5 and 6 hold the list serializers. getValue resolves each Lazy on first use, and
        // the value does not change after that.
        Lazy[] childSerializers = SubmissionResult.childSerializers;
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // reason at index 4 uses the plain string serializer, so unlike indices 1 to 3 it cannot
        // hold null.
        return new KSerializer[]{stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), stringSerializer, (KSerializer) childSerializers[5].getValue(), (KSerializer) childSerializers[6].getValue(), BooleanSerializer.INSTANCE};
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
    public final SubmissionResult deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = getDescriptor();
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        Lazy[] childSerializers = SubmissionResult.childSerializers;
        boolean reading = true;
        // Bit i marks element i as read, so {"result":"ok","update_required":true} ends with 1 |
        // 128 = 129.
        int seenFields = 0;
        String result = null;
        String id = null;
        String instanceId = null;
        String status = null;
        String reason = null;
        List warnings = null;
        List errors = null;
        // Remains false when update_required is absent; bit 128 shows whether it was actually
        // read.
        boolean updateRequired = false;
        while (reading) {
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    result = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                    seenFields |= 1;
                    break;
                case 1:
                    // The current value is passed as the previous one. An explicit null sets bit 2
                    // just as a string would.
                    id = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, id);
                    seenFields |= 2;
                    break;
                case 2:
                    instanceId = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, instanceId);
                    seenFields |= 4;
                    break;
                case 3:
                    status = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, status);
                    seenFields |= 8;
                    break;
                case 4:
                    reason = compositeDecoder.decodeStringElement(serialDescriptor, 4);
                    seenFields |= 16;
                    break;
                case 5:
                    // Decoded with the same lazily resolved list serializer that childSerializers
                    // reports for slot 5, so the two stay consistent.
                    warnings = (List) compositeDecoder.decodeSerializableElement(serialDescriptor, 5, (KSerializer) childSerializers[5].getValue(), warnings);
                    seenFields |= 32;
                    break;
                case 6:
                    errors = (List) compositeDecoder.decodeSerializableElement(serialDescriptor, 6, (KSerializer) childSerializers[6].getValue(), errors);
                    seenFields |= 64;
                    break;
                case 7:
                    updateRequired = compositeDecoder.decodeBooleanElement(serialDescriptor, 7);
                    seenFields |= 128;
                    break;
                default:
                    // Any index outside 0 to 7 matches no element and aborts decoding.
                    throw new UnknownFieldException(index);
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        // The mask goes to the constructor with the values, so it can tell which optional elements
        // were really present.
        return new SubmissionResult(seenFields, result, id, instanceId, status, reason, warnings, errors, updateRequired);
    }

    public final void serialize(Encoder encoder, SubmissionResult value) {
        SerialDescriptor serialDescriptor = getDescriptor();
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        Lazy[] childSerializers = SubmissionResult.childSerializers;
        // Optional elements are written when defaults are encoded or the value differs from its default.
        compositeEncoder.encodeStringElement(serialDescriptor, 0, value.result);
        // A null id counts as the default and is skipped unless the encoder asks for defaults;
        // "abc" is written either way.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 1) || value.id != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, value.id);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 2) || value.instanceId != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, value.instanceId);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 3) || value.status != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, value.status);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 4) || !Intrinsics.areEqual(value.reason, "")) {
            compositeEncoder.encodeStringElement(serialDescriptor, 4, value.reason);
        }
        // areEqual calls equals, and EmptyList equals any empty list, so an empty ArrayList of
        // warnings is left out just like EmptyList itself.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 5) || !Intrinsics.areEqual(value.warnings, EmptyList.INSTANCE)) {
            compositeEncoder.encodeSerializableElement(serialDescriptor, 5, (KSerializer) childSerializers[5].getValue(), value.warnings);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 6) || !Intrinsics.areEqual(value.errors, EmptyList.INSTANCE)) {
            compositeEncoder.encodeSerializableElement(serialDescriptor, 6, (KSerializer) childSerializers[6].getValue(), value.errors);
        }
        // update_required is written when true; false is skipped unless defaults are requested.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 7) || value.updateRequired) {
            compositeEncoder.encodeBooleanElement(serialDescriptor, 7, value.updateRequired);
        }
        compositeEncoder.endStructure(serialDescriptor);
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        // Bridges the untyped interface method to the typed one; any other type fails the cast
        // with ClassCastException.
        serialize(encoder, (SubmissionResult) value);
    }
}
