/*
 * Consumer whose encode never returns normally: it throws the error that
 * StringBuilderFactory.error builds from the message.
 */
package unnamed;

public final class ThrowingConsumer3 implements Consumer22 {
    public static final ThrowingConsumer3 INSTANCE = new ThrowingConsumer3();

    static {
        // Runs once at class initialization, after INSTANCE is set, since static initializers run
        // in source order.
        Class<ReflectedField2> cls = ReflectedField2.class;
        FieldRegistry.build(FieldRegistry.bind(ReflectedField2.class, FieldRegistry.withIndex(FieldRegistry.bind(cls, new IntArgHolder(1)), 2)));
    }

    @Override
    public final void encode(Object message, Object userData) {
        throw StringBuilderFactory.error(message);
    }
}
