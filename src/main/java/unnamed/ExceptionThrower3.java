/*
 * Singleton Consumer22 whose encode never returns normally: it throws whatever
 * ErrorFactory.fromObject builds from the first argument and ignores the second.
 */
package unnamed;

public final class ExceptionThrower3 implements Consumer22 {
    public static final ExceptionThrower3 INSTANCE = new ExceptionThrower3();

    static {
        // Runs when the class initializes, after INSTANCE is created, because static initializers
        // run in source order. It registers a Severity2 binding built by nesting bind and
        // withIndex around IntArg(1), with indices 2 to 5 applied from the inside out.
        FieldRegistry.register(
                FieldRegistry.bind(Severity2.class,
                        FieldRegistry.withIndex(
                                FieldRegistry.bind(Severity2.class,
                                        FieldRegistry.withIndex(
                                                FieldRegistry.bind(Severity2.class,
                                                        FieldRegistry.withIndex(
                                                                FieldRegistry.bind(Severity2.class,
                                                                        FieldRegistry.withIndex(
                                                                                FieldRegistry.bind(Severity2.class, new IntArg(1)),
                                                                                2)),
                                                                3)),
                                                4)),
                                5)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        throw ErrorFactory.fromObject(obj);
    }

}
