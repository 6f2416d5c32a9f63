package unnamed;

public final class ThrowingConsumer implements ValueEncoder {
  public static final ThrowingConsumer INSTANCE = new ThrowingConsumer();

  static {
    DescriptorBuilder.finish(DescriptorBuilder.wrap(TagAnnotation.class,
        DescriptorBuilder.tag(DescriptorBuilder.wrap(TagAnnotation.class,
            DescriptorBuilder.tag(DescriptorBuilder.wrap(TagAnnotation.class, new TagAnnotationImpl(1)), 2)), 3)));
  }

  @Override
  public final void accept(Object obj, Object writer) {
    throw SerializerErrors.createErrorForNoSerializerFound(obj);
  }
}
