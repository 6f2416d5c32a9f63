package unnamed;

public final class AlwaysFailingCallback implements Consumer22 {
	public static final AlwaysFailingCallback INSTANCE = new AlwaysFailingCallback();

	@Override
	public void accept(Object value, Object ignored) {
		// Never returns normally. It always throws the error built from value and ignores the
		// second argument.
		throw ErrorFactory.create(value);
	}

	static {
		Class<ReflectedType> type1 = ReflectedType.class;
		Class<ReflectedType> type2 = ReflectedType.class;
		Class<ReflectedType> type3 = ReflectedType.class;
		Class<ReflectedType> type4 = ReflectedType.class;
		Class<ReflectedType> type5 = ReflectedType.class;
		Class<ReflectedType> type6 = ReflectedType.class;
		// Registers a seven-level nested binding of ReflectedType, once, when the class is first
		// initialized.
		ReflectionUtil.register(ReflectionUtil.bind(ReflectedType.class, ReflectionUtil.chain(ReflectionUtil.bind(type6, ReflectionUtil.chain(ReflectionUtil.bind(type5, ReflectionUtil.chain(ReflectionUtil.bind(type4, ReflectionUtil.chain(ReflectionUtil.bind(type3, ReflectionUtil.chain(ReflectionUtil.bind(type2, ReflectionUtil.chain(ReflectionUtil.bind(type1, new ArgHolder(1)), 2)), 3)), 4)), 5)), 6)), 7)));
	}
}
