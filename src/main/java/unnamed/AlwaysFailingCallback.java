/*
 * A singleton Consumer22 whose encode always throws the exception that ErrorFactory.create builds
 * from the value; the second argument is ignored.
 */
package unnamed;

public final class AlwaysFailingCallback implements Consumer22 {
	public static final AlwaysFailingCallback INSTANCE = new AlwaysFailingCallback();

	@Override
	public void encode(Object value, Object ignored) {
		throw ErrorFactory.create(value);
	}

	static {
		Class<Severity2> type1 = Severity2.class;
		Class<Severity2> type2 = Severity2.class;
		Class<Severity2> type3 = Severity2.class;
		Class<Severity2> type4 = Severity2.class;
		Class<Severity2> type5 = Severity2.class;
		Class<Severity2> type6 = Severity2.class;
		// The bindings nest from the inside out. IntArgHolder(1) is bound to Severity2, and each
		// later step chains that result with 2, then 3, up to 7, and binds it again. The seventh
		// bind is the one registered.
		FieldRegistry.register(FieldRegistry.bind(Severity2.class, FieldRegistry.chain(FieldRegistry.bind(type6, FieldRegistry.chain(FieldRegistry.bind(type5, FieldRegistry.chain(FieldRegistry.bind(type4, FieldRegistry.chain(FieldRegistry.bind(type3, FieldRegistry.chain(FieldRegistry.bind(type2, FieldRegistry.chain(FieldRegistry.bind(type1, new IntArgHolder(1)), 2)), 3)), 4)), 5)), 6)), 7)));
	}
}
