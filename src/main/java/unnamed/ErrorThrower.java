package unnamed;

public final class ErrorThrower implements Consumer22 {
   public static final ErrorThrower INSTANCE = new ErrorThrower();

   public final void accept(Object value, Object context) {
      throw ErrorFactory.newException(value);
   }

   static {
      Class type = ReflectedField2.class;
      ReflectionUtil.build(ReflectionUtil.attach(type, ReflectionUtil.withTag(ReflectionUtil.attach(type, new IntArgHolder(1)), 2)));
   }
}
