package unnamed;

import kotlin.Unit;

/**
 * Serializes Days as a structure with a single int element at index 0.
 */
public final class DaysSerializer implements DescriptorEntry {
    public static final DaysSerializer INSTANCE = new DaysSerializer();
    public static final Lazy descriptorLazy = LazyFactory2.create(LazyMode.PUBLICATION, new ByteIndexedProvider((byte) 18));

    @Override
    public final TypeDescriptor getDescriptor() {
        return (TypeDescriptor) descriptorLazy.getValue();
    }

    @Override
    public final void serialize(CodedWriter encoder, Object value) {
        Days days = (Days) value;
        // getClass() throws NullPointerException for a null value.
        days.getClass();
        TypeDescriptor descriptor = getDescriptor();
        CodedWriter beginStructure = encoder.beginStructure(descriptor);
        TypeDescriptor elementDescriptor = DaysSerializer.INSTANCE.getDescriptor();
        beginStructure.encodeIntElement(0, days.days, elementDescriptor);
        beginStructure.endStructure(descriptor);
    }

    @Override
    public final Object deserialize(ValueReader decoder) {
        TypeDescriptor descriptor = getDescriptor();
        ItemReader beginStructure = decoder.beginStructure(descriptor);
        int days = 0;
        boolean daysSeen = false;
        while (true) {
            DaysSerializer serializer = DaysSerializer.INSTANCE;
            int decodeElementIndex = beginStructure.decodeElementIndex(serializer.getDescriptor());
            // Index -1 ends the structure. Because "days" is required, ending without it throws
            // MissingFieldException.
            if (decodeElementIndex == -1) {
                Unit unit = Unit.INSTANCE;
                beginStructure.endStructure(descriptor);
                if (!daysSeen) {
                    throw new MissingFieldException("days", getDescriptor().getName());
                }
                return new Days(days);
            } else if (decodeElementIndex != 0) {
                UnknownFieldHandler.skip(decodeElementIndex);
                throw null;
            } else {
                days = beginStructure.decodeIntElement(serializer.getDescriptor(), 0);
                daysSeen = true;
            }
        }
    }
}
