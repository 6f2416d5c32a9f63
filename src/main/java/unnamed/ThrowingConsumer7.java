/*
 * Shared Consumer22 whose encode throws on every call, using an error that ErrorFactory builds
 * from its first argument.
 */
package unnamed;

public final class ThrowingConsumer7 implements Consumer22 {
    public static final ThrowingConsumer7 INSTANCE = new ThrowingConsumer7();

    static {
        // Class loading registers a binding of ReflectedField2 three levels deep, with indexes 2
        // and 3 around IntArgHolder(1).
        FieldRegistry.register(FieldRegistry.bind(ReflectedField2.class,
                FieldRegistry.withIndex(FieldRegistry.bind(ReflectedField2.class,
                        FieldRegistry.withIndex(FieldRegistry.bind(ReflectedField2.class, new IntArgHolder(1)), 2)), 3)));
    }

    @Override // unnamed.Consumer22
    public final void encode(Object obj, Object obj2) {
        throw ErrorFactory.create(obj);
    }
}
