/*
 * Singleton encoder whose encode() always throws the error built from the given object. Its static
 * block builds nested Severity2 field descriptors with arguments 1, 2 and 3 and discards what
 * build() returns.
 */
package unnamed;

public final class ThrowingConsumer5 implements Encoder2 {
    public static final ThrowingConsumer5 INSTANCE = new ThrowingConsumer5();

    static {
        Class<Severity2> severity = Severity2.class;
        FieldRegistry.build(FieldRegistry.ofType(severity,
                FieldRegistry.withNumber(FieldRegistry.ofType(severity,
                        FieldRegistry.withNumber(FieldRegistry.ofType(severity,
                                new IntArg(1)), 2)), 3)));
    }

    @Override
    public final void encode(final Object obj, final Object arg) {
        throw StringBuilderFactory.createError(obj);
    }
}
