/*
 * Encoder whose encode always throws an exception built from its first argument; the second
 * argument is ignored. The shared INSTANCE is its only built instance. The static block nests six
 * FieldRegistry.of entries for Severity2, tagged 2 through 6, around an IntArg(1) base. It then
 * passes them to build without keeping the return value.
 */
package unnamed;

public final class ThrowingErrorHandler2 implements Encoder2 {
    public static final ThrowingErrorHandler2 INSTANCE = new ThrowingErrorHandler2();

    @Override // unnamed.Encoder2
    public final void encode(Object obj, Object obj2) {
        throw StringBuilderFactory.newException(obj);
    }

    static {
        Class<Severity2> fqName = Severity2.class;
        Class<Severity2> fqName2 = Severity2.class;
        Class<Severity2> fqName3 = Severity2.class;
        Class<Severity2> fqName4 = Severity2.class;
        Class<Severity2> fqName5 = Severity2.class;
        FieldRegistry.build(FieldRegistry.of(Severity2.class, FieldRegistry.tagged(FieldRegistry.of(fqName5, FieldRegistry.tagged(FieldRegistry.of(fqName4, FieldRegistry.tagged(FieldRegistry.of(fqName3, FieldRegistry.tagged(FieldRegistry.of(fqName2, FieldRegistry.tagged(FieldRegistry.of(fqName, new IntArg(1)), 2)), 3)), 4)), 5)), 6)));
    }
}
