/*
 * Serializes a Days value as a one-element structure whose element 0 is the int day count, using a
 * descriptor built lazily on first access. serialize opens a structure, writes that single int
 * element and closes it. deserialize reads element indices until the decoder signals the end,
 * takes the int from index 0, and only then constructs Days. The descriptor uses publication mode,
 * so concurrent first calls may each build one, but every caller ends up with the single published
 * value.
 */
package unnamed;

import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.encoding.CompositeDecoder;

import kotlinx.serialization.encoding.Decoder;

import kotlinx.serialization.KSerializer;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.encoding.CompositeEncoder;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlin.Unit;

public final class DaysSerializer implements KSerializer {
    public static final DaysSerializer INSTANCE = new DaysSerializer();
    public static final Lazy descriptorLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ByteIndexedProvider((byte) 18));

    @Override
    public final SerialDescriptor getDescriptor() {
        return (SerialDescriptor) descriptorLazy.getValue();
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        Days days = (Days) value;
        // Dereferences the value so that a null Days fails before any structure is opened.
        days.getClass();
        SerialDescriptor descriptor = getDescriptor();
        CompositeEncoder beginStructure = encoder.beginStructure(descriptor);
        SerialDescriptor elementDescriptor = DaysSerializer.INSTANCE.getDescriptor();
        beginStructure.encodeIntElement(0, days.days, elementDescriptor);
        beginStructure.endStructure(descriptor);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = getDescriptor();
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
        int days = 0;
        boolean daysSeen = false;
        while (true) {
            DaysSerializer serializer = DaysSerializer.INSTANCE;
            // -1 is the decoder's end-of-structure marker; any other value is an element position
            // in the descriptor.
            int decodeElementIndex = beginStructure.decodeElementIndex(serializer.getDescriptor());
            if (decodeElementIndex == -1) {
                Unit unit = Unit.INSTANCE;
                beginStructure.endStructure(descriptor);
                // Reaching the end without seeing index 0 means the input had no days field, so
                // the error names that field and the descriptor's serial name.
                if (!daysSeen) {
                    throw new MissingFieldException("days", getDescriptor().getName());
                }
                return new Days(days);
            } else if (decodeElementIndex != 0) {
                UnknownFieldHandler.skip(decodeElementIndex);
                throw null;
            } else {
                // A repeated index 0 overwrites the earlier value, so the last occurrence wins.
                days = beginStructure.decodeIntElement(serializer.getDescriptor(), 0);
                daysSeen = true;
            }
        }
    }
}
