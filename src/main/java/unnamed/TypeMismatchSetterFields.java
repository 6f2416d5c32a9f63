/*
 * Encoder that registers a five-level field description for ReflectedField2 when the class loads.
 * encode always throws, so this type is used only for what its registration does.
 */
package unnamed;

public final class TypeMismatchSetterFields implements Encoder2 {
    public static final TypeMismatchSetterFields INSTANCE = new TypeMismatchSetterFields();

    static {
        Class<ReflectedField2> type = ReflectedField2.class;
        Class<ReflectedField2> type1 = ReflectedField2.class;
        Class<ReflectedField2> type2 = ReflectedField2.class;
        Class<ReflectedField2> type3 = ReflectedField2.class;
        // The innermost level starts from IntArgHolder(1), and each wrapping level adds the next
        // field number, 2 through 5; only the outermost result is registered.
        FieldRegistry.register(FieldRegistry.describeField(ReflectedField2.class,
                FieldRegistry.fieldNumber(FieldRegistry.describeField(type3, FieldRegistry.fieldNumber(FieldRegistry.describeField(type2, FieldRegistry.fieldNumber(FieldRegistry.describeField(type1, FieldRegistry.fieldNumber(FieldRegistry.describeField(type, new IntArgHolder(1)), 2)), 3)), 4)), 5)));
    }

    @Override
    public final void encode(Object value, Object context) {
        throw StringBuilderFactory.unsupported(value);
    }
}
