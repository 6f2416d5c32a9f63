/*
 * Encoder whose encode always throws the exception built from the given object, so encoding
 * through it never succeeds. Loading the class creates the shared instance and builds a
 * FieldRegistry entry that names Severity2 three times.
 */
package unnamed;

public final class ErrorThrower2 implements Encoder2 {
    public static final ErrorThrower2 INSTANCE;

    static {
        ErrorThrower2 obj = new ErrorThrower2();
        INSTANCE = obj;
        Class<Severity2> first = Severity2.class;
        Class<Severity2> second = Severity2.class;
        FieldRegistry.build(FieldRegistry.withClass(Severity2.class, FieldRegistry.withIndex(FieldRegistry.withClass(second, FieldRegistry.withIndex(FieldRegistry.withClass(first, new IntArg(1)), 2)), 3)));
    }

    @Override // unnamed.Encoder2
    public final void encode(Object obj, Object context) {
        throw StringBuilderFactory.createException(obj);
    }
}
