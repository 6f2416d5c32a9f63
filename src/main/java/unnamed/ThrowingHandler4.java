/*
 * Singleton Encoder2 whose encode never returns normally. It throws the exception that
 * StringBuilderFactory.newException builds from the value and ignores the second argument. Its
 * static initializer nests three FieldRegistry.register calls on Severity2, tagged with 2 and 3,
 * and passes the result to finish.
 */
package unnamed;

public final class ThrowingHandler4 implements Encoder2 {
    public static final ThrowingHandler4 INSTANCE = new ThrowingHandler4();

    @Override // unnamed.Encoder2
    public final void encode(Object value, Object other) {
        throw StringBuilderFactory.newException(value);
    }

    static {
        FieldRegistry.finish(FieldRegistry.register(
                Severity2.class,
                FieldRegistry.withTag(
                        FieldRegistry.register(Severity2.class,
                                FieldRegistry.withTag(
                                        FieldRegistry.register(Severity2.class, new IntArg(1)),
                                        2)),
                        3)));
    }
}
