/*
 * An encoder whose encode always throws the exception that StringBuilderFactory.create builds from
 * the first argument; loading the class also registers metadata for ReflectedField2 through
 * FieldRegistry.
 */
package unnamed;

public final class NoopHandler implements Encoder2 {
    public static final NoopHandler INSTANCE = new NoopHandler();

    static {
        Class<ReflectedField2> type = ReflectedField2.class;
        FieldRegistry.build(FieldRegistry.with(ReflectedField2.class, FieldRegistry.withTag(FieldRegistry.with(type, new IntArgHolder(1)), 2)));
    }

    @Override
    public final void encode(final Object o, final Object o2) {
        throw StringBuilderFactory.create(o);
    }
}
