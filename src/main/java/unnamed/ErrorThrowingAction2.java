/*
 * Encoder whose encode always throws the exception StringBuilderFactory.toException builds from
 * the value; a shared INSTANCE is provided.
 */
package unnamed;

public final class ErrorThrowingAction2 implements Encoder2 {
   public static final ErrorThrowingAction2 INSTANCE = new ErrorThrowingAction2();

   static {
      // Runs once at class load; the built result is discarded, so only side effects of these
      // calls matter.
      FieldRegistry.build(FieldRegistry.wrap(Severity2.class, FieldRegistry.withIndex(FieldRegistry.wrap(Severity2.class, FieldRegistry.withIndex(FieldRegistry.wrap(Severity2.class, FieldRegistry.withIndex(FieldRegistry.wrap(Severity2.class, new IntArg(1)), 2)), 3)), 4)));
   }

   @Override
   public final void encode(Object value, Object target) {
      throw StringBuilderFactory.toException(value);
   }
}
