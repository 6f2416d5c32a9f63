package unnamed;

public final class ThrowingHandler3
    implements ThrowingVisitor {
  public static final ThrowingHandler3 INSTANCE;

  static {
    INSTANCE = new ThrowingHandler3();
    var entry = ReflectionRegistry
        .withOrdinal(
            ReflectionRegistry
                .createEntry(
                    ProtoTarget.class,
                    new ReflectionFactory(1)),
            2);

    entry = ReflectionRegistry
        .withOrdinal(ReflectionRegistry.createEntry(ProtoTarget.class, entry), 3);
    entry = ReflectionRegistry
        .withOrdinal(ReflectionRegistry.createEntry(ProtoTarget.class, entry), 4);
    ReflectionRegistry.register(ReflectionRegistry.createEntry(ProtoTarget.class, entry));
  }

  @Override
  public final void handle(final Object value, final Object value2) {
    throw ErrorFactory.create(value);
  }
}
