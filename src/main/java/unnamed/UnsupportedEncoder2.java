/*
 * Encoder that rejects every value by throwing the exception built from it. Loading the class
 * registers a field descriptor with argument 1.
 */
package unnamed;

public final class UnsupportedEncoder2 implements Consumer22 {
   public static final UnsupportedEncoder2 INSTANCE = new UnsupportedEncoder2();

   static {
      FieldRegistry.register(FieldRegistry.fieldOf(ReflectedField2.class, new IntArgHolder(1)));
   }

   @Override
   public final void encode(Object value, Object writer) {
      throw StringBuilderFactory.create(value);
   }
}
