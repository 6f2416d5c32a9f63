/*
 * An Encoder2 singleton whose encode always throws the exception built by
 * StringBuilderFactory.create from the value, without writing output. Its static block registers a
 * chained ReflectedField2 binding with FieldRegistry once, when the class loads.
 */
package unnamed;

public final class ThrowingConsumer8 implements Encoder2 {
   public static final ThrowingConsumer8 INSTANCE;

     static {
         INSTANCE = new ThrowingConsumer8();
         FieldRegistry.register(FieldRegistry.bind(ReflectedField2.class, FieldRegistry.chain(FieldRegistry.bind(ReflectedField2.class, FieldRegistry.chain(FieldRegistry.bind(ReflectedField2.class, FieldRegistry.chain(FieldRegistry.bind(ReflectedField2.class, new IntArgHolder(1)), 2)), 3)), 4)));
     }

   @Override
   public final void encode(Object value, Object output) {
      throw StringBuilderFactory.create(value);
   }
}
