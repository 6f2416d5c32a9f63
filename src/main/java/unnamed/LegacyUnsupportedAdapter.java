package unnamed;

/**
 * Every visit throws. When the class loads, the static block builds a two-level ProtoTarget
 * registry.
 */
public final class LegacyUnsupportedAdapter implements ThrowingVisitor {

    public static final LegacyUnsupportedAdapter INSTANCE;

    static {
        LegacyUnsupportedAdapter instance = new LegacyUnsupportedAdapter();
        INSTANCE = instance;
        ReflectionRegistry.build(ReflectionRegistry.ofMessage(ProtoTarget.class, ReflectionRegistry.withMessageIndex(ReflectionRegistry.ofMessage(ProtoTarget.class, new ReflectionFactory(1)), 2)));
    }

    @Override
    public final void visit(Object target, Object value) {
        throw Type.unsupported(target);
    }
}
