package unnamed;

/** Handler whose write always throws. */
public final class FailingHandler implements Encoder2 {

	public static final FailingHandler INSTANCE = new FailingHandler();

	// Builder chain run once at class load; its result is not kept.
	static {
		Class<Severity2> first = Severity2.class;
		Class<Severity2> second = Severity2.class;
		FieldRegistry.build(FieldRegistry.withProperty(Severity2.class,
				FieldRegistry.withTag(FieldRegistry.withProperty(second,
						FieldRegistry.withTag(FieldRegistry.withProperty(first, new IntArgHolder(1)), 2)), 3)));
	}

	@Override
	public final void encode(Object writer, Object value) {
		// Every call throws, for any value, including null.
		throw StringBuilderFactory.unsupported(writer);
	}
}
