/*
 * Converts ToConfirm records to and from any kotlinx.serialization format through one shared
 * instance. A static descriptor fixes thirteen elements in order, and each index ties a wire name
 * to a model field; childSerializers, deserialize and serialize all address elements by those
 * indices. deserialize reads elements in whatever order the decoder yields them, records each
 * index as a bit in a mask, and passes the mask with the values to the ToConfirm constructor.
 * serialize always writes the required elements and skips optional ones that still hold their
 * default, unless the format asks for defaults.
 */
package org.lordalix.mobile_app.api;

import app.api.ToConfirm;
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
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

import java.util.List;

/**
 * Holds no state beyond the static descriptor, and the private constructor keeps INSTANCE the only
 * object, so that one instance serves every call.
 */
public final class ToConfirm$$serializer implements GeneratedSerializer {
    public static final ToConfirm$$serializer INSTANCE = new ToConfirm$$serializer();
    public static final int $stable;
    private static final SerialDescriptor descriptor;

    static {
        $stable = 8;
        // The count 13 must match the addElement calls below and the 0..12 index ranges used in
        // childSerializers, deserialize and serialize. The second addElement argument marks an
        // element optional, which means input may leave it out.
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("org.lordalix.mobile_app.api.ToConfirm", INSTANCE, 13);
        pluginDescriptor.addElement("id", false);
        pluginDescriptor.addElement("status", false);
        pluginDescriptor.addElement("person", false);
        // The optional elements are exactly the ones serialize guards with
        // shouldEncodeElementDefault. The required ones (id, status, person, measured_on,
        // updated_at) are always written.
        pluginDescriptor.addElement("person_name", true);
        pluginDescriptor.addElement("unit", true);
        pluginDescriptor.addElement("unit_name", true);
        pluginDescriptor.addElement("community_name", true);
        pluginDescriptor.addElement("measured_on", false);
        pluginDescriptor.addElement("weight_kg", true);
        pluginDescriptor.addElement("height_cm", true);
        pluginDescriptor.addElement("muac_cm", true);
        pluginDescriptor.addElement("reasons", true);
        pluginDescriptor.addElement("updated_at", false);
        descriptor = pluginDescriptor;
    }

    private ToConfirm$$serializer() {
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Element 11's serializer comes from the model class's lazy array, so this method and the
        // decode and encode paths share the value that the Lazy holds. getValue forces it on first
        // use.
        Lazy[] childSerializers = ToConfirm.childSerializers;
        // Slot i must describe descriptor element i, in the same 0..12 order.
        Object[] serializerArr = new KSerializer[13];
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        serializerArr[0] = stringSerializer;
        serializerArr[1] = stringSerializer;
        serializerArr[2] = stringSerializer;
        serializerArr[3] = stringSerializer;
        // Elements 4 to 6 and 8 to 10 are wrapped with getNullable because their defaults are
        // null. Slot 3 stays non-null even though it is optional, because serialize treats the
        // empty string as its default, not null.
        serializerArr[4] = BuiltinSerializersKt.getNullable(stringSerializer);
        serializerArr[5] = BuiltinSerializersKt.getNullable(stringSerializer);
        serializerArr[6] = BuiltinSerializersKt.getNullable(stringSerializer);
        serializerArr[7] = stringSerializer;
        DoubleSerializer doubleSerializer = DoubleSerializer.INSTANCE;
        serializerArr[8] = BuiltinSerializersKt.getNullable(doubleSerializer);
        serializerArr[9] = BuiltinSerializersKt.getNullable(doubleSerializer);
        serializerArr[10] = BuiltinSerializersKt.getNullable(doubleSerializer);
        serializerArr[11] = childSerializers[11].getValue();
        serializerArr[12] = stringSerializer;
        return (KSerializer[]) serializerArr;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final ToConfirm deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor descriptor = getDescriptor();
        CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
        Lazy[] childSerializers = ToConfirm.childSerializers;
        boolean reading = true;
        // Every local starts as null. An element absent from input therefore reaches the
        // constructor as null, with its bit in fieldMask left clear.
        Double weightKg = null;
        Double heightCm = null;
        Double muacCm = null;
        List reasons = null;
        String id = null;
        String status = null;
        String person = null;
        String personName = null;
        String unit = null;
        String unitName = null;
        String communityName = null;
        String measuredOn = null;
        String updatedAt = null;
        // One bit per field read, handed to the constructor to check required fields
        int fieldMask = 0;
        while (reading) {
            // Indices arrive in the decoder's order, not necessarily 0 to 12, so each case stands
            // alone. An index of -1 means no elements remain.
            int index = compositeDecoder.decodeElementIndex(descriptor);
            switch (index) {
                case -1:
                    reading = false;
                    continue;
                case 0:
                    id = compositeDecoder.decodeStringElement(descriptor, 0);
                    // Element i sets bit 1 << i. For input holding only the five required
                    // elements, the mask ends as 1 + 2 + 4 + 128 + 4096 = 4231.
                    fieldMask |= 1;
                    continue;
                case 1:
                    status = compositeDecoder.decodeStringElement(descriptor, 1);
                    fieldMask |= 2;
                    continue;
                case 2:
                    person = compositeDecoder.decodeStringElement(descriptor, 2);
                    fieldMask |= 4;
                    continue;
                case 3:
                    personName = compositeDecoder.decodeStringElement(descriptor, 3);
                    fieldMask |= 8;
                    continue;
                case 4:
                    // The value read so far for this element is passed back to the decoder, which
                    // the library may use if the element appears again. Otherwise a repeat simply
                    // overwrites the earlier value, and the bit stays set.
                    unit = (String) compositeDecoder.decodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, unit);
                    fieldMask |= 16;
                    continue;
                case 5:
                    unitName = (String) compositeDecoder.decodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE, unitName);
                    fieldMask |= 32;
                    continue;
                case 6:
                    communityName = (String) compositeDecoder.decodeNullableSerializableElement(descriptor, 6, StringSerializer.INSTANCE, communityName);
                    fieldMask |= 64;
                    continue;
                case 7:
                    measuredOn = compositeDecoder.decodeStringElement(descriptor, 7);
                    fieldMask |= 128;
                    continue;
                case 8:
                    weightKg = (Double) compositeDecoder.decodeNullableSerializableElement(descriptor, 8, DoubleSerializer.INSTANCE, weightKg);
                    fieldMask |= 256;
                    continue;
                case 9:
                    heightCm = (Double) compositeDecoder.decodeNullableSerializableElement(descriptor, 9, DoubleSerializer.INSTANCE, heightCm);
                    fieldMask |= 512;
                    continue;
                case 10:
                    muacCm = (Double) compositeDecoder.decodeNullableSerializableElement(descriptor, 10, DoubleSerializer.INSTANCE, muacCm);
                    fieldMask |= 1024;
                    continue;
                case 11:
                    // reasons uses the list serializer kept at slot 11 of the model's lazy array,
                    // the same one childSerializers reports.
                    reasons = (List) compositeDecoder.decodeSerializableElement(descriptor, 11, (KSerializer) childSerializers[11].getValue(), reasons);
                    fieldMask |= 2048;
                    continue;
                case 12:
                    updatedAt = compositeDecoder.decodeStringElement(descriptor, 12);
                    fieldMask |= 4096;
                    continue;
                default:
                    // Any index outside 0..12 fails the whole decode instead of being skipped.
                    throw new UnknownFieldException(index);
            }
        }
        // Pairs with beginStructure above and runs only after the loop has seen -1.
        compositeDecoder.endStructure(descriptor);
        return new ToConfirm(fieldMask, id, status, person, personName, unit, unitName, communityName, measuredOn, weightKg, heightCm, muacCm, reasons, updatedAt);
    }

    public final void serialize(Encoder encoder, ToConfirm value) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor descriptor = getDescriptor();
        CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
        Lazy[] childSerializers = ToConfirm.childSerializers;
        // Fields are copied to locals once, so each default check and the write after it see the
        // same value.
        String id = value.id;
        List reasons = value.reasons;
        Double muacCm = value.muacCm;
        Double heightCm = value.heightCm;
        Double weightKg = value.weightKg;
        String communityName = value.communityName;
        String unitName = value.unitName;
        String unit = value.unit;
        String personName = value.personName;
        // Elements are written in index order 0 to 12, matching the descriptor.
        compositeEncoder.encodeStringElement(descriptor, 0, id);
        compositeEncoder.encodeStringElement(descriptor, 1, value.status);
        compositeEncoder.encodeStringElement(descriptor, 2, value.person);
        // Optional fields are written only when defaults are forced or the value differs from its default
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || !Intrinsics.areEqual(personName, "")) {
            compositeEncoder.encodeStringElement(descriptor, 3, personName);
        }
        // Nullable optionals default to null, so only non-null values are written. When defaults
        // are forced, null itself is encoded through the nullable path.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 4) || unit != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, unit);
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 5) || unitName != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE, unitName);
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 6) || communityName != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 6, StringSerializer.INSTANCE, communityName);
        }
        compositeEncoder.encodeStringElement(descriptor, 7, value.measuredOn);
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 8) || weightKg != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 8, DoubleSerializer.INSTANCE, weightKg);
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 9) || heightCm != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 9, DoubleSerializer.INSTANCE, heightCm);
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 10) || muacCm != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 10, DoubleSerializer.INSTANCE, muacCm);
        }
        // areEqual calls equals on reasons, and list equality compares contents. Any empty list,
        // not just EmptyList itself, therefore counts as the default and is skipped, while a list
        // with one reason is written.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 11) || !Intrinsics.areEqual(reasons, EmptyList.INSTANCE)) {
            compositeEncoder.encodeSerializableElement(descriptor, 11, (KSerializer) childSerializers[11].getValue(), reasons);
        }
        compositeEncoder.encodeStringElement(descriptor, 12, value.updatedAt);
        compositeEncoder.endStructure(descriptor);
    }

    /**
     * Untyped entry point reached through the KSerializer interface. The cast happens first, so a
     * value that is not a ToConfirm fails with ClassCastException before anything is written.
     */
    @Override
    public void serialize(Encoder encoder, Object value) {
        serialize(encoder, (ToConfirm) value);
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
