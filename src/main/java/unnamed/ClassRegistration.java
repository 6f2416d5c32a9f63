package unnamed;

public final class ClassRegistration implements ThrowingVisitor {
    public static final ClassRegistration INSTANCE;

    static {
        ClassRegistration instance = new ClassRegistration();
        INSTANCE = instance;
        ReflectionRegistry.build(ReflectionRegistry.bind(ProtoTarget.class, ReflectionRegistry.tag(ReflectionRegistry.bind(ProtoTarget.class, ReflectionRegistry.tag(ReflectionRegistry.bind(ProtoTarget.class, new ReflectionFactory(1)), 2)), 3)));
    }

    @Override
    public final void visit(Object transport, Object state) {
        throw ErrorMessages.unsupported(transport);
    }
}
