/*
 * Singleton Encoder2 whose encode always throws. Its class initializer runs one nested
 * FieldRegistry call chain.
 */
package unnamed;

public final class UnsupportedSetterA
        implements Encoder2 {

    /**
     * Static initializers run in textual order, so INSTANCE exists before the FieldRegistry block
     * runs.
     */
    public static final UnsupportedSetterA INSTANCE =
            new UnsupportedSetterA();

    static {
        // Evaluated from the inside out: IntArg(1) goes to l with Severity2.class, then to n with
        // 2. The l and n pair repeats with 3 and 4, and a final l feeds p.
        FieldRegistry.p(
                FieldRegistry.l(
                        Severity2.class,
                        FieldRegistry.n(
                                FieldRegistry.l(
                                        Severity2.class,
                                        FieldRegistry.n(
                                                FieldRegistry.l(
                                                        Severity2.class,
                                                        FieldRegistry.n(
                                                                FieldRegistry.l(
                                                                        Severity2.class,
                                                                        new IntArg(
                                                                                1)),
                                                                2)),
                                                3)),
                                4)));
    }

    @Override
    public final void encode(
            final Object target,
            final Object value) {
        // Throws whatever StringBuilderFactory.c builds from target; value is never read.
        throw StringBuilderFactory.c(target);
    }
}
