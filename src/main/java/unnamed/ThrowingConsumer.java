package unnamed;

public final class ThrowingConsumer implements ValueEncoder {
  public static final ThrowingConsumer INSTANCE = new ThrowingConsumer();

  static {
    FieldRegistry.finish(FieldRegistry.wrap(Severity2.class,
        FieldRegistry.tag(FieldRegistry.wrap(Severity2.class,
            FieldRegistry.tag(FieldRegistry.wrap(Severity2.class, new IntArgHolder(1)), 2)), 3)));
  }

  @Override
  public final void accept(Object obj, Object writer) {
    throw SerializerErrors.createErrorForNoSerializerFound(obj);
  }
}
