package unnamed;

public final class ThrowingConsumer4 implements Consumer22 {
   public static final ThrowingConsumer4 INSTANCE = new ThrowingConsumer4();

   static {
      // Builds the field descriptors; the result is not kept.
      Class<FieldMarker> type = FieldMarker.class;
      DescriptorBuilders.build(DescriptorBuilders.wrap(FieldMarker.class, DescriptorBuilders.withTag(DescriptorBuilders.wrap(type, new TagValue(1)), 2)));
   }

   @Override
   public final void throwError(Object value, Object context) {
      // This always throws the error built from value. context is ignored.
      throw StringBuilderFactory.createError(value);
   }
}
