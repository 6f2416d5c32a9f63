/*
 * An Encoder2 singleton whose encode always throws the error that StringBuilderFactory builds from
 * the key, ignoring the value. Loading the class first registers a nested FieldRegistry chain.
 */
package unnamed;

public final class ThrowingPairConsumer2 implements Encoder2 {

    static {
        // Runs before INSTANCE is created, because static initializers run in the order they
        // appear in the source.
        FieldRegistry.register(FieldRegistry.withTarget(ReflectedField2.class, FieldRegistry.withTag(FieldRegistry.withTarget(ReflectedField2.class, FieldRegistry.withTag(FieldRegistry.withTarget(ReflectedField2.class, new IntArgHolder(1)), 2)), 3)));
    }

    public static final ThrowingPairConsumer2 INSTANCE = new ThrowingPairConsumer2();

    @Override
    public final void encode(Object key, Object value) {
        throw StringBuilderFactory.error(key);
    }
}
