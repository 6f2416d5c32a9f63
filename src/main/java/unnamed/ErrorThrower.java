/*
 * Singleton Consumer22 whose encode never returns normally: it throws the exception ErrorFactory
 * builds from the value. Its static block registers field metadata for ReflectedField2.
 */
package unnamed;

public final class ErrorThrower implements Consumer22 {
   public static final ErrorThrower INSTANCE = new ErrorThrower();

   public final void encode(Object value, Object context) {
      throw ErrorFactory.newException(value);
   }

   static {
      Class type = ReflectedField2.class;
      FieldRegistry.build(FieldRegistry.attach(type, FieldRegistry.withTag(FieldRegistry.attach(type, new IntArgHolder(1)), 2)));
   }
}
