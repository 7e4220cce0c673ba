/*
 * Converts SubmissionRequest values to and from a kotlinx.serialization format as a structure of
 * nine elements: seven strings, a nullable unit_id, an int app_version_code and a JsonObject data
 * payload. Every element is declared required, and serialize writes all nine in index order on
 * each call, so nothing is skipped for holding a default. Positions 0 to 8 are shared by the
 * descriptor, childSerializers, the decode switch and the encode calls, so any change to the
 * element list must be made in all four.
 */
package org.lordalix.mobile_app.api;

import app.api.SubmissionRequest;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonObjectSerializer;

/**
 * Serializer for SubmissionRequest, one captured form sent to the server. The elements added with false are required.
 */
public final class SubmissionRequest$$serializer implements GeneratedSerializer {
    public static final SubmissionRequest$$serializer INSTANCE;
    public static final int $stable;
    private static final SerialDescriptor descriptor;

    static {
        SubmissionRequest$$serializer instance = new SubmissionRequest$$serializer();
        INSTANCE = instance;
        $stable = 8;
        // Nine is the element count and must equal the number of addElement calls that follow.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("org.lordalix.mobile_app.api.SubmissionRequest", instance, 9);
        pluginGeneratedSerialDescriptor.addElement("instance_id", false);
        pluginGeneratedSerialDescriptor.addElement("form_id", false);
        pluginGeneratedSerialDescriptor.addElement("version", false);
        // unit_id is required yet nullable: the element must be present, but its value may be
        // null.
        pluginGeneratedSerialDescriptor.addElement("unit_id", false);
        pluginGeneratedSerialDescriptor.addElement("captured_at", false);
        pluginGeneratedSerialDescriptor.addElement("device_id", false);
        pluginGeneratedSerialDescriptor.addElement("app_version", false);
        pluginGeneratedSerialDescriptor.addElement("app_version_code", false);
        pluginGeneratedSerialDescriptor.addElement("data", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    private SubmissionRequest$$serializer() {
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Index 3 wraps the string serializer with getNullable so a null unit_id can be read and
        // written. Index 8 uses the JsonObject serializer, which works only under the Json format.
        return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer), stringSerializer, stringSerializer, stringSerializer, IntSerializer.INSTANCE, JsonObjectSerializer.INSTANCE};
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
    public final SubmissionRequest deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = getDescriptor();
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        boolean reading = true;
        // Bit i marks element i as read. Input with all nine elements gives 511 (bits 0 to 8);
        // input without data gives 255.
        int seenFields = 0;
        String instanceId = null;
        String formId = null;
        String version = null;
        String unitId = null;
        String capturedAt = null;
        String deviceId = null;
        String appVersion = null;
        // Stays 0 when app_version_code is absent; bit 128 of the mask then stays clear, which
        // separates a real 0 from a missing value.
        int appVersionCode = 0;
        JsonObject data = null;
        while (reading) {
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    instanceId = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                    seenFields |= 1;
                    break;
                case 1:
                    formId = compositeDecoder.decodeStringElement(serialDescriptor, 1);
                    seenFields |= 2;
                    break;
                case 2:
                    version = compositeDecoder.decodeStringElement(serialDescriptor, 2);
                    seenFields |= 4;
                    break;
                case 3:
                    // The current unitId is passed as the previous value. An explicit null in the
                    // input yields null and still sets bit 8.
                    unitId = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, unitId);
                    seenFields |= 8;
                    break;
                case 4:
                    capturedAt = compositeDecoder.decodeStringElement(serialDescriptor, 4);
                    seenFields |= 16;
                    break;
                case 5:
                    deviceId = compositeDecoder.decodeStringElement(serialDescriptor, 5);
                    seenFields |= 32;
                    break;
                case 6:
                    appVersion = compositeDecoder.decodeStringElement(serialDescriptor, 6);
                    seenFields |= 64;
                    break;
                case 7:
                    appVersionCode = compositeDecoder.decodeIntElement(serialDescriptor, 7);
                    seenFields |= 128;
                    break;
                case 8:
                    // data is decoded whole as a JsonObject, so whatever keys it holds pass
                    // through as they are, with no fixed set of fields.
                    data = (JsonObject) compositeDecoder.decodeSerializableElement(serialDescriptor, 8, JsonObjectSerializer.INSTANCE, data);
                    seenFields |= 256;
                    break;
                default:
                    // Indices above 8 match no element and abort decoding.
                    throw new UnknownFieldException(index);
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        // The mask goes to the constructor with the nine values, so it can see which elements were
        // actually read.
        return new SubmissionRequest(seenFields, instanceId, formId, version, unitId, capturedAt, deviceId, appVersion, appVersionCode, data);
    }

    public final void serialize(Encoder encoder, SubmissionRequest value) {
        SerialDescriptor serialDescriptor = getDescriptor();
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        // Optional elements are written when defaults are encoded or the value differs from its default.
        compositeEncoder.encodeStringElement(serialDescriptor, 0, value.instanceId);
        compositeEncoder.encodeStringElement(serialDescriptor, 1, value.formId);
        compositeEncoder.encodeStringElement(serialDescriptor, 2, value.version);
        // A null unit_id is still written, as an explicit null, because this element has no
        // default to skip.
        compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, value.unitId);
        compositeEncoder.encodeStringElement(serialDescriptor, 4, value.capturedAt);
        compositeEncoder.encodeStringElement(serialDescriptor, 5, value.deviceId);
        compositeEncoder.encodeStringElement(serialDescriptor, 6, value.appVersion);
        compositeEncoder.encodeIntElement(serialDescriptor, 7, value.appVersionCode);
        // Uses the same JsonObject serializer as decoding, so encoding also needs the Json format.
        compositeEncoder.encodeSerializableElement(serialDescriptor, 8, JsonObjectSerializer.INSTANCE, value.data);
        compositeEncoder.endStructure(serialDescriptor);
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        // Bridges the untyped interface method to the typed one; any other type fails the cast
        // with ClassCastException.
        serialize(encoder, (SubmissionRequest) value);
    }
}
