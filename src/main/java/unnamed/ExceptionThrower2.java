package unnamed;

/**
 * An {@link Encoder2} that always throws.
 */
public final class ExceptionThrower2 implements Encoder2 {
    public static final ExceptionThrower2 INSTANCE = new ExceptionThrower2();

    static {
        // Builds the tagged descriptor chain; the result is not kept.
        Class<Severity2> c = Severity2.class;
        Class<Severity2> c1 = Severity2.class;
        FieldRegistry.build(FieldRegistry.annotate(Severity2.class, FieldRegistry.tagged(FieldRegistry.annotate(c1, FieldRegistry.tagged(FieldRegistry.annotate(c, new IntArgHolder(1)), 2)), 3)));
    }

    @Override // unnamed.Encoder2
    public final void encode(Object obj, Object obj2) {
        throw StringBuilderFactory.unsupportedType(obj);
    }
}
