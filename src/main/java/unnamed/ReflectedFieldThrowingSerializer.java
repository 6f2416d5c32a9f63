/*
 * Encoder whose encode always throws an exception built from the value it was given. Its class
 * initializer registers two sub-fields of ReflectedField2, numbered 1 and 2, with FieldRegistry.
 */
package unnamed;

public final class ReflectedFieldThrowingSerializer implements Encoder2 {
    public static final ReflectedFieldThrowingSerializer INSTANCE = new ReflectedFieldThrowingSerializer();

    @Override
    public final void encode(Object value, Object context) {
        throw StringBuilderFactory.create(value);
    }

    static {
        FieldRegistry.register(FieldRegistry.addSubField(ReflectedField2.class,
                FieldRegistry.setSubNumber(FieldRegistry.addSubField(ReflectedField2.class, new IntArgHolder(1)), 2)));
    }
}
