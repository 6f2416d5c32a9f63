/*
 * Singleton Encoder2 whose encode always throws an exception built from the instance. Its class
 * initializer runs one nested FieldRegistry chain on ReflectedField2.class.
 */
package unnamed;

public final class UnsupportedSetterB
        implements Encoder2 {

    /**
     * This is created before the static block below, since static initializers run in textual
     * order, and every caller shares this one object.
     */
    public static final UnsupportedSetterB INSTANCE =
            new UnsupportedSetterB();

    static {
        // Built from the inside out: IntArgHolder(1) is passed to m with ReflectedField2.class,
        // and that result goes to o with 2. The m-then-o pair repeats with 3, 4, 5, 6 and 7, and
        // one last m wraps the result before it goes to p. That makes seven m calls and six o
        // calls, all run once when the class first initializes.
        FieldRegistry.p(
                FieldRegistry.m(
                        ReflectedField2.class,
                        FieldRegistry.o(
                                FieldRegistry.m(
                                        ReflectedField2.class,
                                        FieldRegistry.o(
                                                FieldRegistry.m(
                                                        ReflectedField2.class,
                                                        FieldRegistry.o(
                                                                FieldRegistry.m(
                                                                        ReflectedField2.class,
                                                                        FieldRegistry.o(
                                                                                FieldRegistry.m(
                                                                                        ReflectedField2.class,
                                                                                        FieldRegistry.o(
                                                                                                FieldRegistry.m(
                                                                                                        ReflectedField2.class,
                                                                                                        FieldRegistry.o(
                                                                                                                FieldRegistry.m(
                                                                                                                        ReflectedField2.class,
                                                                                                                        new IntArgHolder(
                                                                                                                                1)),
                                                                                                                2)),
                                                                                                3)),
                                                                                4)),
                                                                5)),
                                                6)),
                                7)));
    }

    @Override
    public final void encode(
            final Object instance,
            final Object updatedValue) {
        // throw requires c to return a Throwable, which is thrown as it is. updatedValue is never
        // read, so this method stores nothing.
        throw StringBuilderFactory.c(instance);
    }
}
