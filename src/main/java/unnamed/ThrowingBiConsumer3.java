/*
 * Encoder whose encode always throws the exception made from its first argument; when the class
 * loads it registers a ReflectedField2 entry holding 1.
 */
package unnamed;

public final class ThrowingBiConsumer3 implements Encoder2 {
    public static final ThrowingBiConsumer3 instance = new ThrowingBiConsumer3();

    static {
        FieldRegistry.register(FieldRegistry.entry(ReflectedField2.class, new IntArgHolder(1)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        throw StringBuilderFactory.createException(obj);
    }
}
