/*
 * Visitor whose encode always throws an unsupported error for the bound value; its static block
 * registers nested field bindings on Severity2 when the class loads.
 */
package unnamed;

public final class ThrowingHandler implements ThrowingVisitor {
    public static final ThrowingHandler INSTANCE = new ThrowingHandler();

    public void encode(Object bind, Object on) {
        throw ErrorMessages.unsupported(bind);
    }

    // Nested bindings for ProtoTarget with indices 2 and 3.
    static {
        Class<Severity2> inner = Severity2.class;
        Class<Severity2> middle = Severity2.class;
        FieldRegistry.register(FieldRegistry.bind(Severity2.class, FieldRegistry.withIndex(FieldRegistry.bind(middle, FieldRegistry.withIndex(FieldRegistry.bind(inner, new IntArgHolder(1)), 2)), 3)));
    }
}
