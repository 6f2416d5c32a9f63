package unnamed;

public final class ErrorThrowingConsumer implements Encoder2 {
    public static final ErrorThrowingConsumer INSTANCE = new ErrorThrowingConsumer();

    static {
        // Builds a six-level IndexedField chain with indices 1 through 6, then freezes it.
        SpecChain.freeze(SpecChain.wrap(IndexedField.class,
                SpecChain.withIndex(SpecChain.wrap(IndexedField.class,
                SpecChain.withIndex(SpecChain.wrap(IndexedField.class, SpecChain.withIndex(SpecChain.wrap(IndexedField.class, SpecChain.withIndex(SpecChain.wrap(IndexedField.class, SpecChain.withIndex(SpecChain.wrap(IndexedField.class, new IndexValue(1)), 2)), 3)), 4)), 5)), 6)));
    }

    @Override // unnamed.Encoder2
    public final void encode(Object object, Object field) {
        // Every encode call throws, so this encoder never writes anything.
        throw StringBuilderFactory.errorFor(object);
    }
}
