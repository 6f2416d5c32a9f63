/*
 * Registers Severity2 with FieldRegistry when the class initialises and exposes one shared
 * INSTANCE; encode never returns normally, throwing what errorFor builds for the instance.
 */
package unnamed;

public final class Severity2Registration implements Encoder2 {

    public static final Severity2Registration INSTANCE = new Severity2Registration();

    static {
        Class<Severity2> clazz = Severity2.class;
        Class<Severity2> clazz2 = Severity2.class;
        Class<Severity2> clazz3 = Severity2.class;
        // Built inside out: bind with IntArg(1), tag 2, bind, tag 3, bind, tag 4, bind, then
        // register.
        FieldRegistry.register(FieldRegistry.bind(Severity2.class, FieldRegistry.tag(FieldRegistry.bind(clazz3,
                FieldRegistry.tag(FieldRegistry.bind(clazz2, FieldRegistry.tag(FieldRegistry.bind(clazz, new IntArg(1)), 2)), 3)), 4)));
    }

    @Override
    public final void encode(Object instance, Object encoded) {
        throw StringBuilderFactory.errorFor(instance);
    }
}
