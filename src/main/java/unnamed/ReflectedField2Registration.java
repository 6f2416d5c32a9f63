/*
 * Registers ReflectedField2 with FieldRegistry when the class initialises and exposes one shared
 * INSTANCE; encode never returns normally, throwing what errorFor builds for the instance.
 */
package unnamed;

public final class ReflectedField2Registration implements Encoder2 {

    public static final ReflectedField2Registration INSTANCE = new ReflectedField2Registration();

    static {
        Class<ReflectedField2> clazz = ReflectedField2.class;
        Class<ReflectedField2> clazz2 = ReflectedField2.class;
        // Built inside out: bindField with IntArgHolder(1), tag 2, bind, tag 3, bind, then
        // register.
        FieldRegistry.register(FieldRegistry.bindField(ReflectedField2.class, FieldRegistry.tagField(FieldRegistry.bindField(clazz2,
                FieldRegistry.tagField(FieldRegistry.bindField(clazz, new IntArgHolder(1)), 2)), 3)));
    }

    @Override
    public final void encode(Object instance, Object encoded) {
        throw StringBuilderFactory.errorFor(instance);
    }
}
