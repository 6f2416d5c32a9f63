/*
 * Singleton consumer whose encode never returns normally: it always throws the error built from
 * its first argument and ignores the second.
 */
package unnamed;

public final class ThrowingHandler9 implements Consumer22 {
    public static final ThrowingHandler9 INSTANCE = new ThrowingHandler9();

    static {
        // Nests attach and withTag calls from the inside out, starting with IntArgHolder(1) and
        // tagging 2 through 5; build's result is not kept.
        FieldRegistry.build(FieldRegistry.attach(ReflectedField2.class, FieldRegistry.withTag(FieldRegistry.attach(ReflectedField2.class, FieldRegistry.withTag(FieldRegistry.attach(ReflectedField2.class, FieldRegistry.withTag(FieldRegistry.attach(ReflectedField2.class, FieldRegistry.withTag(FieldRegistry.attach(ReflectedField2.class, new IntArgHolder(1)), 2)), 3)), 4)), 5)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        throw ErrorFactory.create(obj);
    }
}
