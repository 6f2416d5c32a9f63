/*
 * Encoder2 singleton whose encode always throws the error built from its first argument, while its
 * static block registers a FieldRegistry binding nested four levels deep.
 */
package unnamed;

public final class ThrowingPairConsumer implements Encoder2 {
    public static final ThrowingPairConsumer INSTANCE = new ThrowingPairConsumer();

    @Override
    public final void encode(Object first, Object second) {
        throw StringBuilderFactory.createError(first);
    }

    static {
        // Four nested bind calls for Severity2, wrapped with tags 2, 3 and 4 from the innermost
        // outward, are registered once when the class is initialized.
        FieldRegistry.register(FieldRegistry.bind(Severity2.class, FieldRegistry.tagged(FieldRegistry.bind(Severity2.class, FieldRegistry.tagged(FieldRegistry.bind(Severity2.class, FieldRegistry.tagged(FieldRegistry.bind(Severity2.class, new IntArg(1)), 2)), 3)), 4)));
    }
}
