package unnamed;

public final class ThrowingObjectConsumer implements Encoder2 {
    public static final ThrowingObjectConsumer INSTANCE = new ThrowingObjectConsumer();

    @Override
    public final void accept(Object first, Object second) {
        throw StringBuilderFactory.createError(first);
    }

    static {
        FieldRegistry.register(FieldRegistry.bind(ReflectedType.class, FieldRegistry.tagged(FieldRegistry.bind(ReflectedType.class, new IntArg(1)), 2)));
    }
}
