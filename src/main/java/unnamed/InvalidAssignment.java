/*
 * An Encoder2 singleton that refuses every value: encode throws an exception built from its first
 * argument and ignores the second. Its static block registers one nested descriptor chain with
 * FieldRegistry each time the class loads.
 */
package unnamed;

public final class InvalidAssignment implements Encoder2 {
    public static final InvalidAssignment INSTANCE = new InvalidAssignment();

    static {
        // The chain is built from the inside out. IntArg(1) is annotated with Severity2, then each
        // enclosing layer adds an index from 2 up to 5 and another Severity2 annotation, for five
        // Severity2 layers in all.
        FieldRegistry.register(
                FieldRegistry.annotate(Severity2.class,
                        FieldRegistry.withIndex(
                                FieldRegistry.annotate(Severity2.class,
                                        FieldRegistry.withIndex(
                                                FieldRegistry.annotate(Severity2.class,
                                                        FieldRegistry.withIndex(
                                                                FieldRegistry.annotate(Severity2.class,
                                                                        FieldRegistry.withIndex(
                                                                                FieldRegistry.annotate(Severity2.class, new IntArg(1)),
                                                                                2)),
                                                                3)),
                                                4)),
                                5)));
    }

    @Override
    public final void encode(Object first, Object value) {
        throw StringBuilderFactory.newException(first);
    }
}
