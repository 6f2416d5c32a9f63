/*
 * An encoder that never writes: every encode call throws the error StringBuilderFactory builds for
 * the value, and loading the class runs a registry build for ReflectedField2.
 */
package unnamed;

public final class ErrorThrowingAdapter implements Encoder2 {
   public static final ErrorThrowingAdapter INSTANCE = new ErrorThrowingAdapter();

   @Override
   public final void encode(Object value, Object context) {
      throw StringBuilderFactory.errorFor(value);
   }

   static {
      Class<ReflectedField2> fieldClass = ReflectedField2.class;
      FieldRegistry.build(FieldRegistry.attach(ReflectedField2.class, FieldRegistry.withTag(FieldRegistry.attach(fieldClass, new IntArgHolder(1)), 2)));
   }
}
