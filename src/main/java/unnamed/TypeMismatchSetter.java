/*
 * Encoder that registers a field description for Severity2 when the class loads and throws from
 * encode for every value.
 */
package unnamed;

public final class TypeMismatchSetter implements Encoder2 {
    public static final TypeMismatchSetter INSTANCE = new TypeMismatchSetter();

    static {
        Class<Severity2> type = Severity2.class;
        Class<Severity2> sameType = Severity2.class;
        // The description nests three levels: the innermost is built from IntArg(1), then numbered
        // 2, then 3.
        FieldRegistry.register(FieldRegistry.describe(Severity2.class, FieldRegistry.number(FieldRegistry.describe(sameType, FieldRegistry.number(FieldRegistry.describe(type, new IntArg(1)), 2)), 3)));
    }

    @Override
    public final void encode(Object value, Object context) {
        throw StringBuilderFactory.unsupported(value);
    }
}
