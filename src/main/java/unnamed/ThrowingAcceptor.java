/*
 * Singleton visitor whose encode always throws the error that ErrorMessages.unexpected builds for
 * the element. Its static block builds a FieldRegistry entry for Severity2 once, when the class
 * loads.
 */
package unnamed;

public final class ThrowingAcceptor implements ThrowingVisitor {
    public static final ThrowingAcceptor instance = new ThrowingAcceptor();

    static {
        Class<Severity2> firstTarget = Severity2.class;
        Class<Severity2> secondTarget = Severity2.class;
        // Built from the inside out: IntArgHolder(1) is wrapped, tagged 2, wrapped, tagged 3,
        // wrapped again, and then built.
        FieldRegistry.build(FieldRegistry.wrap(Severity2.class, FieldRegistry.tag(FieldRegistry.wrap(secondTarget, FieldRegistry.tag(FieldRegistry.wrap(firstTarget, new IntArgHolder(1)), 2)), 3)));
    }

    @Override
    public final void encode(Object element, Object context) {
        throw ErrorMessages.unexpected(element);
    }
}
