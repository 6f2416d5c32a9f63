package unnamed;

/**
 * An {@link Encoder2} that always throws.
 */
public final class ExceptionThrower2 implements Encoder2 {
    public static final ExceptionThrower2 INSTANCE = new ExceptionThrower2();

    static {
        // Builds the tagged descriptor chain; the result is not kept.
        Class<FieldTag> c = FieldTag.class;
        Class<FieldTag> c1 = FieldTag.class;
        DescriptorBuilder.build(DescriptorBuilder.annotate(FieldTag.class, DescriptorBuilder.tagged(DescriptorBuilder.annotate(c1, DescriptorBuilder.tagged(DescriptorBuilder.annotate(c, new TagImpl(1)), 2)), 3)));
    }

    @Override // unnamed.Encoder2
    public final void encode(Object obj, Object obj2) {
        throw StringBuilderFactory.unsupportedType(obj);
    }
}
