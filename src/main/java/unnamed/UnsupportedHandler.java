/*
 * A stateless Encoder2 singleton whose encode always throws the error ErrorFactory builds from its
 * first argument; loading the class also registers nested Severity2 bindings with FieldRegistry.
 */
package unnamed;

public final class UnsupportedHandler implements Encoder2 {

    public static final UnsupportedHandler INSTANCE;

    @Override
    public void encode(Object first, Object second) {
        // The second argument is ignored, and encode never returns normally.
        throw ErrorFactory.create(first);
    }

    static {
        INSTANCE = new UnsupportedHandler();
        // Nesting runs inside-out: IntArgHolder(1) is bound first, then each withIndex adds index
        // 2, 3, 4 and 5 around a fresh Severity2 bind.
        FieldRegistry.register(FieldRegistry.bind(Severity2.class,
                FieldRegistry.withIndex(FieldRegistry.bind(Severity2.class,
                        FieldRegistry.withIndex(FieldRegistry.bind(Severity2.class,
                                FieldRegistry.withIndex(FieldRegistry.bind(Severity2.class,
                                        FieldRegistry.withIndex(FieldRegistry.bind(Severity2.class, new IntArgHolder(1)), 2)), 3)), 4)), 5)));
    }
}
