package unnamed;

public final class ThrowingHandler implements ThrowingVisitor {
    public static final ThrowingHandler INSTANCE = new ThrowingHandler();

    public void fail(Object bind, Object on) {
        throw ErrorMessages.unsupported(bind);
    }

    // Nested bindings for ProtoTarget with indices 2 and 3.
    static {
        Class<ProtoTarget> inner = ProtoTarget.class;
        Class<ProtoTarget> middle = ProtoTarget.class;
        ReflectionRegistry.register(ReflectionRegistry.bind(ProtoTarget.class, ReflectionRegistry.withIndex(ReflectionRegistry.bind(middle, ReflectionRegistry.withIndex(ReflectionRegistry.bind(inner, new ReflectionFactory(1)), 2)), 3)));
    }
}
