/*
 * Encoder that rejects every value by throwing the exception built from it. Loading the class
 * registers a typed field nested three levels deep, with arguments 1, 2 and 3 from the inside out.
 */
package unnamed;

public final class UnsupportedTypeEncoder implements Consumer22 {
   public static final UnsupportedTypeEncoder INSTANCE = new UnsupportedTypeEncoder();

   static {
      FieldRegistry.register(FieldRegistry.typedField(Severity2.class, FieldRegistry.nested(FieldRegistry.typedField(Severity2.class, FieldRegistry.nested(FieldRegistry.typedField(Severity2.class, new IntArg(1)), 2)), 3)));
   }

   @Override
   public final void encode(Object value, Object writer) {
      throw StringBuilderFactory.create(value);
   }
}
