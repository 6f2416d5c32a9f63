/*
 * Singleton Encoder2 whose encode always throws an exception built from its first argument and
 * ignores the second. Loading the class also registers a three-level nested field binding on
 * ReflectedField2.
 */
package unnamed;

public final class FailingBiConsumer implements Encoder2 {

    public static final FailingBiConsumer INSTANCE;

    @Override
    public final void encode(Object kClass, Object kType) {
        throw StringBuilderFactory.createException(kClass);
    }

    static {
        Class<ReflectedField2> type = ReflectedField2.class;
        INSTANCE = new FailingBiConsumer();
        FieldRegistry.register(FieldRegistry.bind(type, FieldRegistry.at(FieldRegistry.bind(type, FieldRegistry.at(FieldRegistry.bind(type, new IntArgHolder(1)), 2)), 3)));
    }
}
