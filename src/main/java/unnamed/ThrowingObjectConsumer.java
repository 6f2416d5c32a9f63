/*
 * Encoder2 singleton whose encode never returns normally: it throws the error that
 * StringBuilderFactory.createError builds from the first argument and ignores the second.
 */
package unnamed;

public final class ThrowingObjectConsumer implements Encoder2 {
    public static final ThrowingObjectConsumer INSTANCE = new ThrowingObjectConsumer();

    @Override
    public final void encode(Object first, Object second) {
        throw StringBuilderFactory.createError(first);
    }

    static {
        // Runs once at class initialization, after INSTANCE is created because static initializers
        // run in textual order, and registers one nested FieldRegistry binding for Severity2 with
        // tag 2.
        FieldRegistry.register(FieldRegistry.bind(Severity2.class, FieldRegistry.tagged(FieldRegistry.bind(Severity2.class, new IntArg(1)), 2)));
    }
}
