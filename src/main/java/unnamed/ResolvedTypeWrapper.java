/*
 * A ValueWrapper whose resolveType gets a type from the descriptor's owner's type factory by
 * calling createType(true). A null result is reported through Errors.reportNull and then thrown.
 */
package unnamed;

public final class ResolvedTypeWrapper extends ValueWrapper {
    @Override // unnamed.ValueWrapper
    public final TypeBase resolveType(ClassDescriptor3 classDescriptor3) {
        // Null-checks the descriptor before it is used.
        classDescriptor3.getClass();
        NavigatorHost resolved = classDescriptor3.getOwner().getTypeFactory().createType(true);
        if (resolved == null) {
            Errors.reportNull(49);
            throw null;
        }
        return resolved;
    }

    public ResolvedTypeWrapper(Object o) {
        super(o);
    }
}
