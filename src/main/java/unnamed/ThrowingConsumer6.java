/*
 * Shared consumer whose encode always throws the exception that StringBuilderFactory.create builds
 * from its first argument. Loading the class also runs a one-time FieldRegistry registration: four
 * nested bind calls on ReflectedField2, with offsets 2, 3 and 4 wrapped around an IntArgHolder(1).
 */
package unnamed;

public final class ThrowingConsumer6 implements Consumer22 {

    public static final ThrowingConsumer6 instance;

    static {
        instance = new ThrowingConsumer6();

        Class<ReflectedField2> firstClass = ReflectedField2.class;
        Class<ReflectedField2> secondClass = ReflectedField2.class;
        Class<ReflectedField2> thirdClass = ReflectedField2.class;

        FieldRegistry.register(FieldRegistry.bind(ReflectedField2.class,
                FieldRegistry.withOffset(FieldRegistry.bind(thirdClass,
                        FieldRegistry.withOffset(FieldRegistry.bind(secondClass,
                                FieldRegistry.withOffset(FieldRegistry.bind(firstClass, new IntArgHolder(1)), 2)), 3)), 4)));
    }

    @Override
    public final void encode(Object catchLabel, Object arg2) {
        throw StringBuilderFactory.create(catchLabel);
    }
}
