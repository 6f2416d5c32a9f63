/*
 * An encoder that never writes: encode throws the exception StringBuilderFactory.encodingError
 * builds for the given object.
 */
package unnamed;

public final class ThrowingEncoder3 implements Encoder2 {
    public static final ThrowingEncoder3 INSTANCE = new ThrowingEncoder3();

    static {
        Class<ReflectedField2> type = ReflectedField2.class;
        FieldRegistry.build(FieldRegistry.put(ReflectedField2.class, FieldRegistry.withIndex(FieldRegistry.put(type, new IntArgHolder(1)), 2)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        throw StringBuilderFactory.encodingError(obj);
    }
}
