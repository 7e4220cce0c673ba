/*
 * Converts PregnancyDto objects to and from kotlinx.serialization formats as nine elements: id,
 * status, a status label, a nullable weeks count, two nullable date strings, a delivery type with
 * its label, and a checkups list. Strings and the nullable Int use the built-in serializers, while
 * checkups uses the serializer at position 8 of the Lazy array PregnancyDto.childSerializers. The
 * static block, childSerializers, the decoding switch and serialize all address elements by
 * descriptor position, so all four must list them in the same order. On output, optional strings
 * are dropped when empty, nullable values when null and checkups when empty, unless the format
 * asks for defaults.
 */
package org.lordalix.mobile_app.api;

import kotlinx.serialization.encoding.CompositeEncoder;

import app.api.PregnancyDto;

import java.util.List;

import kotlin.Lazy;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

public final class PregnancyDto$$serializer implements GeneratedSerializer {
    public static final PregnancyDto$$serializer INSTANCE;
    public static final int $stable;
    private static final SerialDescriptor descriptor;

    static {
        PregnancyDto$$serializer pregnancyDto$$serializer = new PregnancyDto$$serializer();
        INSTANCE = pregnancyDto$$serializer;
        $stable = 8;
        // Nine elements are declared; the count must match the addElement calls and the cases 0 to
        // 8 in deserialize.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("org.lordalix.mobile_app.api.PregnancyDto", pregnancyDto$$serializer, 9);
        // Only id and status are marked as required; the other seven may be absent from input.
        pluginGeneratedSerialDescriptor.addElement("id", false);
        pluginGeneratedSerialDescriptor.addElement("status", false);
        pluginGeneratedSerialDescriptor.addElement("status_label", true);
        pluginGeneratedSerialDescriptor.addElement("weeks", true);
        pluginGeneratedSerialDescriptor.addElement("estimated_due_date", true);
        pluginGeneratedSerialDescriptor.addElement("delivered_on", true);
        pluginGeneratedSerialDescriptor.addElement("delivery_type", true);
        pluginGeneratedSerialDescriptor.addElement("delivery_type_label", true);
        pluginGeneratedSerialDescriptor.addElement("checkups", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    private PregnancyDto$$serializer() {
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Three slots are nullable: weeks as an Int, plus estimated_due_date and delivered_on as
        // strings. delivery_type and its label use the plain string serializer, so they are not
        // marked as able to hold null.
        return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), stringSerializer, stringSerializer, (KSerializer) PregnancyDto.childSerializers[8].getValue()};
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
    public final PregnancyDto deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = getDescriptor();
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        // The Lazy array is fetched once so that the checkups case can resolve its serializer from
        // it.
        Lazy[] lazyArr = PregnancyDto.childSerializers;
        List checkups = null;
        String id = null;
        String status = null;
        String statusLabel = null;
        // weeks is a boxed Integer so that it can hold null, both for an explicit null and for an
        // absent key.
        Integer weeks = null;
        String estimatedDueDate = null;
        String deliveredOn = null;
        String deliveryType = null;
        String deliveryTypeLabel = null;
        boolean reading = true;
        // Bit mask of the elements that were read, handed to the deserialization constructor.
        int seenFields = 0;
        while (reading) {
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            // Each case decodes one element, sets its bit and continues; -1 clears reading to end
            // the loop.
            switch (index) {
                case -1:
                    reading = false;
                    continue;
                case 0:
                    id = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                    seenFields |= 1;
                    continue;
                case 1:
                    status = compositeDecoder.decodeStringElement(serialDescriptor, 1);
                    seenFields |= 2;
                    continue;
                case 2:
                    statusLabel = compositeDecoder.decodeStringElement(serialDescriptor, 2);
                    seenFields |= 4;
                    continue;
                case 3:
                    // Example: a payload with id, status, weeks set to null, and checkups sets the
                    // mask to 1 | 2 | 8 | 256 = 267, because an explicit null still counts as
                    // present.
                    weeks = (Integer) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 3, IntSerializer.INSTANCE, weeks);
                    seenFields |= 8;
                    continue;
                case 4:
                    estimatedDueDate = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, estimatedDueDate);
                    seenFields |= 16;
                    continue;
                case 5:
                    deliveredOn = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 5, StringSerializer.INSTANCE, deliveredOn);
                    seenFields |= 32;
                    continue;
                case 6:
                    deliveryType = compositeDecoder.decodeStringElement(serialDescriptor, 6);
                    seenFields |= 64;
                    continue;
                case 7:
                    deliveryTypeLabel = compositeDecoder.decodeStringElement(serialDescriptor, 7);
                    seenFields |= 128;
                    continue;
                case 8:
                    // checkups is decoded with the serializer taken from Lazy position 8, and the
                    // list read so far is passed as the previous value.
                    checkups = (List) compositeDecoder.decodeSerializableElement(serialDescriptor, 8, (KSerializer) lazyArr[8].getValue(), checkups);
                    seenFields |= 256;
                    continue;
                default:
                    // Any position outside 0 to 8 aborts decoding, because it has no matching
                    // element in the descriptor.
                    throw new UnknownFieldException(index);
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        // The constructor receives the mask together with every local, including those still null
        // because their keys were absent.
        return new PregnancyDto(seenFields, id, status, statusLabel, weeks, estimatedDueDate, deliveredOn, deliveryType, deliveryTypeLabel, checkups);
    }

    public final void serialize(Encoder encoder, PregnancyDto pregnancyDto) {
        SerialDescriptor serialDescriptor = getDescriptor();
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        Lazy[] lazyArr = PregnancyDto.childSerializers;
        String id = pregnancyDto.id;
        List checkups = pregnancyDto.checkups;
        String deliveryTypeLabel = pregnancyDto.deliveryTypeLabel;
        String deliveryType = pregnancyDto.deliveryType;
        String deliveredOn = pregnancyDto.deliveredOn;
        String estimatedDueDate = pregnancyDto.estimatedDueDate;
        Integer weeks = pregnancyDto.weeks;
        String statusLabel = pregnancyDto.statusLabel;
        // id and status are written first and unconditionally, because they are the required
        // elements.
        compositeEncoder.encodeStringElement(serialDescriptor, 0, id);
        compositeEncoder.encodeStringElement(serialDescriptor, 1, pregnancyDto.status);
        // Optional elements are written when defaults are encoded or the value differs from its default.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 2) || !Intrinsics.areEqual(statusLabel, "")) {
            compositeEncoder.encodeStringElement(serialDescriptor, 2, statusLabel);
        }
        // For weeks and the two dates the default is null, so only null is left out; a weeks value
        // of 0 is not null and is therefore written.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 3) || weeks != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 3, IntSerializer.INSTANCE, weeks);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 4) || estimatedDueDate != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, estimatedDueDate);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 5) || deliveredOn != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 5, StringSerializer.INSTANCE, deliveredOn);
        }
        // delivery_type and its label are compared with the empty string, so an empty delivery
        // type is left out just like an empty status label.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 6) || !Intrinsics.areEqual(deliveryType, "")) {
            compositeEncoder.encodeStringElement(serialDescriptor, 6, deliveryType);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 7) || !Intrinsics.areEqual(deliveryTypeLabel, "")) {
            compositeEncoder.encodeStringElement(serialDescriptor, 7, deliveryTypeLabel);
        }
        // The comparison goes through the list's equals, which checks contents, so any empty
        // checkups list is skipped whatever its concrete class.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 8) || !Intrinsics.areEqual(checkups, EmptyList.INSTANCE)) {
            compositeEncoder.encodeSerializableElement(serialDescriptor, 8, (KSerializer) lazyArr[8].getValue(), checkups);
        }
        compositeEncoder.endStructure(serialDescriptor);
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        // Bridge for the untyped interface; a value that is not a PregnancyDto fails with
        // ClassCastException.
        serialize(encoder, (PregnancyDto) value);
    }
}
