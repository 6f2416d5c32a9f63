package unnamed;

/** Handler whose write always throws. */
public final class FailingHandler implements Encoder2 {

	public static final FailingHandler INSTANCE = new FailingHandler();

	// Builder chain run once at class load; its result is not kept.
	static {
		Class<FieldAnnotation> first = FieldAnnotation.class;
		Class<FieldAnnotation> second = FieldAnnotation.class;
		DescriptorBuilder.build(DescriptorBuilder.withProperty(FieldAnnotation.class,
				DescriptorBuilder.withTag(DescriptorBuilder.withProperty(second,
						DescriptorBuilder.withTag(DescriptorBuilder.withProperty(first, new TagValue(1)), 2)), 3)));
	}

	@Override
	public final void write(Object writer, Object value) {
		// Every call throws, for any value, including null.
		throw StringBuilderFactory.unsupported(writer);
	}
}
