package unnamed;

public final class ThrowingAcceptor implements ThrowingVisitor {
    /**
     * Stateless visitor: every accept call throws, and the offending element is passed to the
     * error.
     */
    public static final ThrowingAcceptor instance = new ThrowingAcceptor();

    static {
        Class<ProtoTarget> firstTarget = ProtoTarget.class;
        Class<ProtoTarget> secondTarget = ProtoTarget.class;
        Descriptors.build(Descriptors.wrap(ProtoTarget.class, Descriptors.tag(Descriptors.wrap(secondTarget, Descriptors.tag(Descriptors.wrap(firstTarget, new FieldTag(1)), 2)), 3)));
    }

    @Override
    public final void accept(Object element, Object context) {
        throw ErrorMessages.unexpected(element);
    }
}
