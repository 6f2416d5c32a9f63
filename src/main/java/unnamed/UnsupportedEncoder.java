/*
 * Shared visitor whose encode always throws the error that ErrorMessages.unsupportedType builds
 * for the descriptor. When the class loads, it registers with FieldRegistry a value built from
 * IntArgHolder(1) by wrapping it in Severity2 annotations in turn with tags 2, 3, 4 and 5.
 */
package unnamed;

public final class UnsupportedEncoder
   implements ThrowingVisitor {
   public static final UnsupportedEncoder INSTANCE = new UnsupportedEncoder();

   static {
      FieldRegistry.register(FieldRegistry.annotate(Severity2.class, FieldRegistry.withTag(FieldRegistry.annotate(Severity2.class, FieldRegistry.withTag(FieldRegistry.annotate(Severity2.class, FieldRegistry.withTag(FieldRegistry.annotate(Severity2.class, FieldRegistry.withTag(FieldRegistry.annotate(Severity2.class, new IntArgHolder(1)), 2)), 3)), 4)), 5)));
   }

   @Override
   public final void encode(Object descriptor, Object other) {
      throw ErrorMessages.unsupportedType(descriptor);
   }
}
