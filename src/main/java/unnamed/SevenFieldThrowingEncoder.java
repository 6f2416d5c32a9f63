/*
 * Encodes by always throwing. encode never returns normally; it throws an exception built from the
 * value it was given. A single shared instance is exposed. When the class initializes, it
 * registers a descriptor for ReflectedField2 that is built from nested field and withNumber calls.
 */
package unnamed;

public final class SevenFieldThrowingEncoder implements Encoder2 {
    /**
     * Every caller shares this single instance. Using it triggers the static registration if the
     * class has not been initialized yet.
     */
    public static final SevenFieldThrowingEncoder INSTANCE = new SevenFieldThrowingEncoder();

    @Override
    public final void encode( Object value, Object context) {
        // The exception comes from StringBuilderFactory.newException and is built from the value.
        // The context argument is not used.
        throw StringBuilderFactory.newException( value);
    }

    static {
        // All six locals hold the same class, ReflectedField2. The nesting below therefore always
        // describes that one class.
        final Class<ReflectedField2> clazz = ReflectedField2.class;
        final Class<ReflectedField2> clazz2 = ReflectedField2.class;
        final Class<ReflectedField2> clazz3 = ReflectedField2.class;
        final Class<ReflectedField2> clazz4 = ReflectedField2.class;
        final Class<ReflectedField2> clazz5 = ReflectedField2.class;
        final Class<ReflectedField2> clazz6 = ReflectedField2.class;


        // The descriptor is built from the inside out. The innermost field wraps an IntArgHolder
        // of 1. Each of six enclosing levels then applies withNumber with 2, 3, 4, 5, 6 and 7 in
        // turn, and wraps the result in another field call. One last field call around level 7
        // produces what gets registered. This runs once, at class initialization.
        FieldRegistry.register(
                FieldRegistry.field(
                        clazz,
                        FieldRegistry.withNumber(
                                FieldRegistry.field(
                                        clazz6,
                                        FieldRegistry.withNumber(
                                                FieldRegistry.field(
                                                        clazz5,
                                                        FieldRegistry.withNumber(
                                                                FieldRegistry.field(
                                                                        clazz4,
                                                                        FieldRegistry.withNumber(
                                                                                FieldRegistry.field(
                                                                                        clazz3,
                                                                                        FieldRegistry.withNumber(
                                                                                                FieldRegistry.field(
                                                                                                        clazz2,
                                                                                                        FieldRegistry.withNumber(
                                                                                                                FieldRegistry.field(
                                                                                                                        clazz,
                                                                                                                        new IntArgHolder(1)
                                                                                                                ),
                                                                                                                2
                                                                                                        )
                                                                                                ),
                                                                                                3
                                                                                        )
                                                                                ),
                                                                                4
                                                                        )
                                                                ),
                                                                5
                                                        )
                                                ),
                                                6
                                        )
                                ),
                                7
                        )
                )
        );
    }
}
