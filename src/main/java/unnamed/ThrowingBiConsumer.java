package unnamed;

/**
 * Every call to reject throws. EncodedMessage is registered once, when this class loads.
 */
public final class ThrowingBiConsumer implements ThrowingVisitor {
    public static final ThrowingBiConsumer INSTANCE = new ThrowingBiConsumer();

    static {
        Class<EncodedMessage> cls = EncodedMessage.class;
        ReflectionRegistry.register(ReflectionRegistry.describe(EncodedMessage.class, ReflectionRegistry.withIndex(ReflectionRegistry.describe(cls, new TagAnnotation(1)), 2)));
    }

    @Override
    public final void reject(Object obj, Object obj2) {
        throw ErrorMessages.notSupported(obj);
    }
}
