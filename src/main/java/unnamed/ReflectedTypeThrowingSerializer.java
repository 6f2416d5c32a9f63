/*
 * Encoder whose encode always throws an exception built from the value it was given. The class
 * initializer registers Severity2 with FieldRegistry through five nested addField calls: the
 * innermost starts from IntArg(1), and each outer one wraps a setNumber of 2, 3, 4 and then 5.
 */
package unnamed;

public final class ReflectedTypeThrowingSerializer implements Encoder2 {
    public static final ReflectedTypeThrowingSerializer INSTANCE = new ReflectedTypeThrowingSerializer();

    @Override
    public final void encode(Object value, Object context) {
        throw StringBuilderFactory.create(value);
    }

    static {
        FieldRegistry.register(FieldRegistry.addField(Severity2.class,
                FieldRegistry.setNumber(FieldRegistry.addField(Severity2.class,
                        FieldRegistry.setNumber(FieldRegistry.addField(Severity2.class,
                                FieldRegistry.setNumber(FieldRegistry.addField(Severity2.class,
                                        FieldRegistry.setNumber(FieldRegistry.addField(Severity2.class, new IntArg(1)), 2)), 3)), 4)), 5)));
    }
}
