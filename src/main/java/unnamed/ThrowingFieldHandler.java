/*
 * Encoder whose encode method rejects every value by throwing the exception that
 * StringBuilderFactory.unsupported builds. One INSTANCE is shared. Class initialization registers
 * ReflectedField2 with FieldRegistry through nested annotate and tagged calls.
 */
package unnamed;

public final class ThrowingFieldHandler implements Encoder2 {
    public static final ThrowingFieldHandler INSTANCE = new ThrowingFieldHandler();

    @Override
    public final void encode(Object value, Object target) {
        throw StringBuilderFactory.unsupported(value);
    }

    static {
        Class<ReflectedField2> cls = ReflectedField2.class;
        // The calls run inside out: IntArgHolder(1) is annotated, tagged with 2, annotated again,
        // tagged with 3, annotated a third time, and the result is registered.
        FieldRegistry.register(FieldRegistry.annotate(ReflectedField2.class, FieldRegistry.tagged(FieldRegistry.annotate(cls, FieldRegistry.tagged(FieldRegistry.annotate(cls, new IntArgHolder(1)), 2)), 3)));
    }
}
