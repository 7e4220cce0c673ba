/*
 * Converts RecordFigure to and from four string elements named code, label, value and note. One
 * shared descriptor, built once in the static block, fixes their indices 0 to 3. deserialize reads
 * elements in whatever order the decoder gives them, marks each one seen in a bit mask and hands
 * mask and values to RecordFigure's constructor. serialize writes code, label and value always,
 * and note only when the check below allows it.
 */
package org.lordalix.mobile_app.api;

import app.api.RecordFigure;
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

/**
 * Serializer for RecordFigure, a figure shown on a person record. The elements added with false are required.
 */
public final class RecordFigure$$serializer implements GeneratedSerializer {
    public static final RecordFigure$$serializer INSTANCE;
    public static final int $stable;
    private static final SerialDescriptor descriptor;

    static {
        RecordFigure$$serializer instance = new RecordFigure$$serializer();
        INSTANCE = instance;
        $stable = 8;
        // The 4 must equal the number of elements added below; their order sets the indices 0 to 3
        // that both directions use.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("org.lordalix.mobile_app.api.RecordFigure", instance, 4);
        pluginGeneratedSerialDescriptor.addElement("code", false);
        pluginGeneratedSerialDescriptor.addElement("label", false);
        pluginGeneratedSerialDescriptor.addElement("value", false);
        // true marks note optional: input may leave it out.
        pluginGeneratedSerialDescriptor.addElement("note", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    /**
     * Private, so INSTANCE is the only instance.
     */
    private RecordFigure$$serializer() {
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // One serializer per element in descriptor order; all four are strings, so the same one
        // serves each.
        return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, stringSerializer};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        // Empty because RecordFigure takes no type parameters.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final RecordFigure deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = getDescriptor();
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        boolean reading = true;
        // One bit per element index: code 1, label 2, value 4, note 8. Input with code, label and
        // value gives 1 | 2 | 4 = 7; adding note gives 15.
        int seenFields = 0;
        String code = null;
        String label = null;
        String value = null;
        String note = null;
        while (reading) {
            // -1 means the decoder has no more elements for this structure.
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    code = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                    seenFields |= 1;
                    break;
                case 1:
                    label = compositeDecoder.decodeStringElement(serialDescriptor, 1);
                    seenFields |= 2;
                    break;
                case 2:
                    value = compositeDecoder.decodeStringElement(serialDescriptor, 2);
                    seenFields |= 4;
                    break;
                case 3:
                    note = compositeDecoder.decodeStringElement(serialDescriptor, 3);
                    seenFields |= 8;
                    break;
                default:
                    // Any index other than -1 to 3 throws; whether unknown keys reach this point
                    // depends on the decoder.
                    throw new UnknownFieldException(index);
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        // Elements never read stay null here; a key given twice keeps its last value.
        return new RecordFigure(seenFields, code, label, value, note);
    }

    /**
     * The three required elements are written in index order without any check.
     */
    public final void serialize(Encoder encoder, RecordFigure value) {
        SerialDescriptor serialDescriptor = getDescriptor();
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        // Optional elements are written when defaults are encoded or the value differs from its default.
        compositeEncoder.encodeStringElement(serialDescriptor, 0, value.code);
        compositeEncoder.encodeStringElement(serialDescriptor, 1, value.label);
        compositeEncoder.encodeStringElement(serialDescriptor, 2, value.value);
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 3) || !Intrinsics.areEqual(value.note, "")) {
            compositeEncoder.encodeStringElement(serialDescriptor, 3, value.note);
        }
        compositeEncoder.endStructure(serialDescriptor);
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        // The untyped overload casts and delegates, so a value of another type throws
        // ClassCastException.
        serialize(encoder, (RecordFigure) value);
    }
}
