/*
 * Encoder whose encode always throws the error that ErrorFactory builds from the message, with one
 * shared INSTANCE.
 */
package unnamed;

public final class ErrorThrower6 implements Encoder2 {

    public static final ErrorThrower6 INSTANCE = new ErrorThrower6();

    static {
        Class<ReflectedField2> fieldType = ReflectedField2.class;
        Class<ReflectedField2> sameFieldType = ReflectedField2.class;
        // Loading the class registers, on ReflectedField2, a nested field-access chain with
        // indices 2 and 3 wrapped around IntArgHolder(1).
        FieldRegistry.register(
                FieldRegistry.fieldAccess(
                        ReflectedField2.class,
                        FieldRegistry.withIndex(
                                FieldRegistry.fieldAccess(
                                        sameFieldType,
                                        FieldRegistry.withIndex(FieldRegistry.fieldAccess(fieldType, new IntArgHolder(1)), 2)),
                                3)));
    }

    @Override
    public final void encode(Object message, Object field) {
        // The field argument is ignored.
        throw ErrorFactory.create(message);
    }
}
