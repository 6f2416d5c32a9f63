/*
 * Singleton visitor whose encode always throws what Type.unsupported builds for the target. Its
 * static initializer also builds a FieldRegistry chain for MessageTarget with indices 1 through 5
 * and does not keep the result.
 */
package unnamed;

public final class UnsupportedAdapter implements ThrowingVisitor {

    public static final UnsupportedAdapter INSTANCE;

    static {
        UnsupportedAdapter instance = new UnsupportedAdapter();
        INSTANCE = instance;
        FieldRegistry.build(FieldRegistry.of(MessageTarget.class, FieldRegistry.withIndex(FieldRegistry.of(MessageTarget.class, FieldRegistry.withIndex(FieldRegistry.of(MessageTarget.class, FieldRegistry.withIndex(FieldRegistry.of(MessageTarget.class, FieldRegistry.withIndex(FieldRegistry.of(MessageTarget.class, new IntArgHolder(1)), 2)), 3)), 4)), 5)));
    }

    @Override
    public final void encode(Object target, Object value) {
        throw Type.unsupported(target);
    }
}
