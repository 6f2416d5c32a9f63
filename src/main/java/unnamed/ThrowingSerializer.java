package unnamed;

public final class ThrowingSerializer implements ValueEncoder {
    public static final ThrowingSerializer INSTANCE = new ThrowingSerializer();

    static {
        Class<ProtoTag> tagType = ProtoTag.class;
        Class<ProtoTag> tagType1 = ProtoTag.class;
        DescriptorBuilder.build(DescriptorBuilder.attach(ProtoTag.class, DescriptorBuilder.withTag(DescriptorBuilder.attach(tagType1, DescriptorBuilder.withTag(DescriptorBuilder.attach(tagType, new ProtoTagImpl(1)), 2)), 3)));
    }

    @Override
    public final void encode(Object value, Object context) {
        throw Errors.unsupported(value);
    }
}
