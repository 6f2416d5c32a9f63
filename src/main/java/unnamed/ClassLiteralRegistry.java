/*
 * At class initialization, passes FieldRegistry.build a description made of five nested binds to
 * ReflectedField2 around an IntArgHolder(1), with the inner four tagged 2, 3, 4 and 5 from the
 * inside out. As an encoder it accepts no value.
 */
package unnamed;

public final class ClassLiteralRegistry implements Encoder2 {

    /**
     * Shared instance; initializing the class also runs the registry setup below.
     */
    public static final ClassLiteralRegistry INSTANCE = new ClassLiteralRegistry();
    static {
        Class<ReflectedField2> classLiteral6;
        Class<ReflectedField2> classLiteral7;
        Class<ReflectedField2> classLiteral8;
        Class<ReflectedField2> classLiteral9;
        classLiteral6 = ReflectedField2.class;
        classLiteral7 = ReflectedField2.class;
        classLiteral8 = ReflectedField2.class;
        classLiteral9 = ReflectedField2.class;
        FieldRegistry.build(
                FieldRegistry.bind(ReflectedField2.class,
                        FieldRegistry.tag(FieldRegistry.bind(classLiteral9,
                            FieldRegistry.tag(FieldRegistry.bind(classLiteral8,
                                FieldRegistry.tag(FieldRegistry.bind(classLiteral7,
                                    FieldRegistry.tag(FieldRegistry.bind(classLiteral6,
                                        new IntArgHolder(1)),
                                    2)),
                                3)),
                            4)),
                        5)));
    }

    @Override
    public final void encode(final Object obj, final Object obj1) {
        // Every call ends in a throw of the error StringBuilderFactory builds for the object, so
        // no value gets encoded here.
        throw StringBuilderFactory.errorFor(obj);
    }
}
