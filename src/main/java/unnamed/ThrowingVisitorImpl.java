package unnamed;

public final class ThrowingVisitorImpl implements ThrowingVisitor {
    public static final ThrowingVisitorImpl INSTANCE = new ThrowingVisitorImpl();

    // Builds the field descriptor once when the class is loaded
    static {
        Class<FieldAnnotation> type = FieldAnnotation.class;
        FieldDescriptors.register(FieldDescriptors.annotate(FieldAnnotation.class,
                FieldDescriptors.withIndex(FieldDescriptors.annotate(type, new FieldTagValue(1)), 2)));
    }

    @Override
    public final void visit(Object descriptor, Object data) {
        // Every visit throws the exception built by ErrorMessages.unsupported. This visitor
        // accepts no values.
        throw ErrorMessages.unsupported(descriptor);
    }
}
