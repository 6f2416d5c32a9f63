/*
 * A singleton visitor whose encode always throws a not-supported error built from its first
 * argument; its static block registers a field description for EncodedMessage when the class
 * loads.
 */
package unnamed;

public final class ThrowingBiConsumer implements ThrowingVisitor {
    public static final ThrowingBiConsumer INSTANCE = new ThrowingBiConsumer();

    static {
        Class<EncodedMessage> cls = EncodedMessage.class;
        FieldRegistry.register(FieldRegistry.describe(EncodedMessage.class, FieldRegistry.withIndex(FieldRegistry.describe(cls, new IntArgHolder(1)), 2)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        throw ErrorMessages.notSupported(obj);
    }
}
