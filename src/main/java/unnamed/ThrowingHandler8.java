/*
 * Provides a shared Encoder2 whose encode never returns normally, because it throws the exception
 * that StringBuilderFactory.createException builds from the value. The static block also passes
 * FieldRegistry.build a nested descriptor. It starts from IntArg(1) tagged with Severity2, then
 * wraps that with index 2 and the same type, then with index 3 and the type once more.
 */
package unnamed;

public final class ThrowingHandler8 implements Encoder2 {
    public static final ThrowingHandler8 INSTANCE;

    @Override
    public final void encode(final Object value, final Object context) {
        throw StringBuilderFactory.createException(value);
    }

    static {
        INSTANCE = new ThrowingHandler8();
        FieldRegistry.build(
            FieldRegistry.withType(
                Severity2.class,
                FieldRegistry.withIndex(
                    FieldRegistry.withType(
                        Severity2.class,
                        FieldRegistry.withIndex(
                            FieldRegistry.withType(
                                Severity2.class,
                                new IntArg(1)
                            ),
                            2
                        )
                    ),
                    3
                )
            )
        );
    }
}
