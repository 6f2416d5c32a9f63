/*
 * Encoder whose encode throws on every call, so it never returns normally; its static initializer
 * runs the FieldRegistry calls for ReflectedField2 when the class first loads.
 */
package unnamed;

public final class ThrowingBiConsumer2 implements Encoder2 {
    public static final ThrowingBiConsumer2 INSTANCE = new ThrowingBiConsumer2();

    static {
        Class<ReflectedField2> recordClass = ReflectedField2.class;
        IntArgHolder intArgHolder = new IntArgHolder(1);
        FieldRegistry.build(FieldRegistry.register(ReflectedField2.class, FieldRegistry.withIndex(FieldRegistry.register(recordClass, intArgHolder), 2)));
    }

    @Override
    public final void encode(Object param, Object unused) {
        throw StringBuilderFactory.createException(param);
    }
}
