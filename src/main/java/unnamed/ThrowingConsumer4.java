/*
 * Stateless consumer whose encode throws the error built for the given value on every call;
 * INSTANCE is the one shared object.
 */
package unnamed;

public final class ThrowingConsumer4 implements Consumer22 {
   public static final ThrowingConsumer4 INSTANCE = new ThrowingConsumer4();

   static {
      // Builds the field descriptors; the result is not kept.
      Class<Severity2> type = Severity2.class;
      FieldRegistry.build(FieldRegistry.wrap(Severity2.class, FieldRegistry.withTag(FieldRegistry.wrap(type, new IntArgHolder(1)), 2)));
   }

   @Override
   public final void encode(Object value, Object context) {
      // Nothing is encoded, and context is ignored.
      throw StringBuilderFactory.createError(value);
   }
}
