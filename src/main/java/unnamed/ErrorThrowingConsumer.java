/*
 * Singleton Encoder2 that rejects every value: encode always throws. Loading the class also
 * registers a chain of indices on Severity2.
 */
package unnamed;

public final class ErrorThrowingConsumer implements Encoder2 {
    public static final ErrorThrowingConsumer INSTANCE = new ErrorThrowingConsumer();

    static {
        // Indices 2 through 6 are added around an innermost IntArgHolder(1), with a Severity2 wrap
        // at each level, and the result is frozen.
        FieldRegistry.freeze(FieldRegistry.wrap(Severity2.class,
                FieldRegistry.withIndex(FieldRegistry.wrap(Severity2.class,
                FieldRegistry.withIndex(FieldRegistry.wrap(Severity2.class, FieldRegistry.withIndex(FieldRegistry.wrap(Severity2.class, FieldRegistry.withIndex(FieldRegistry.wrap(Severity2.class, FieldRegistry.withIndex(FieldRegistry.wrap(Severity2.class, new IntArgHolder(1)), 2)), 3)), 4)), 5)), 6)));
    }

    @Override // unnamed.Encoder2
    public final void encode(Object object, Object field) {
        // The field argument is ignored; the thrown error depends only on the object.
        throw StringBuilderFactory.errorFor(object);
    }
}
