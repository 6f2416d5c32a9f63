/*
 * Singleton visitor whose encode never returns normally: it throws whatever
 * ErrorMessages.unsupported builds from the given descriptor, ignoring the data.
 */
package unnamed;

public final class ThrowingVisitorImpl implements ThrowingVisitor {
    public static final ThrowingVisitorImpl INSTANCE = new ThrowingVisitorImpl();

    // Builds the field descriptor once when the class is loaded
    static {
        Class<Severity2> type = Severity2.class;
        FieldRegistry.register(FieldRegistry.annotate(Severity2.class,
                FieldRegistry.withIndex(FieldRegistry.annotate(type, new IntArgHolder(1)), 2)));
    }

    @Override
    public final void encode(Object descriptor, Object data) {
        throw ErrorMessages.unsupported(descriptor);
    }
}
