/*
 * Singleton visitor whose encode always throws what StringBuilderFactory.create builds for the
 * target. Its static initializer also builds a Severity2 FieldRegistry chain with indices 1 and 2.
 */
package unnamed;

public final class LegacyUnsupportedAdapter implements ThrowingVisitor {

    public static final LegacyUnsupportedAdapter INSTANCE;

    static {
        LegacyUnsupportedAdapter instance = new LegacyUnsupportedAdapter();
        INSTANCE = instance;
        FieldRegistry.build(FieldRegistry.ofMessage(Severity2.class, FieldRegistry.withMessageIndex(FieldRegistry.ofMessage(Severity2.class, new IntArgHolder(1)), 2)));
    }

    @Override
    public final void encode(Object target, Object value) {
        throw StringBuilderFactory.create(target);
    }
}
