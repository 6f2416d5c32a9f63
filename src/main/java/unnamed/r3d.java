package unnamed;

/**
 * Serializer that writes a number as its int value.
 */
@RuntimeTypeAnnotation
public final class r3d extends ScalarSerializerBase<Object> {
    static final r3d instance = new r3d(Number.class);

    public r3d(Class clazz) {
        super(clazz);
    }

    @Override
    public final void f(Object value, ef9 jgen, m5h provider) {
        // Any Number is narrowed with intValue, so fractions are dropped: 2.7 writes 2.
        jgen.P0(((Number) value).intValue());
    }
}
