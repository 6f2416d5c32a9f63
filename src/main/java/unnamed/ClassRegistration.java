/*
 * Singleton visitor whose encode always throws the error built by ErrorMessages.unsupported. Its
 * static block also builds a FieldRegistry entry for Severity2 through nested bind and tag calls
 * using the values 1, 2 and 3.
 */
package unnamed;

public final class ClassRegistration implements ThrowingVisitor {
    public static final ClassRegistration INSTANCE;

    static {
        ClassRegistration instance = new ClassRegistration();
        INSTANCE = instance;
        FieldRegistry.build(FieldRegistry.bind(Severity2.class, FieldRegistry.tag(FieldRegistry.bind(Severity2.class, FieldRegistry.tag(FieldRegistry.bind(Severity2.class, new IntArgHolder(1)), 2)), 3)));
    }

    @Override
    public final void encode(Object transport, Object state) {
        throw ErrorMessages.unsupported(transport);
    }
}
