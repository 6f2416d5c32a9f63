/*
 * Its encode never writes anything and always throws the exception that
 * StringBuilderFactory.missingEncoder builds for the value. Loading the class registers one field
 * binding.
 */
package unnamed;

public final class ExceptionRethrower implements Encoder2 {

  public static final ExceptionRethrower INSTANCE = new ExceptionRethrower();

  static {
    FieldRegistry.register(FieldRegistry.bind(ReflectedField2.class, new IntArgHolder(1)));
  }

  @Override
  public final void encode(Object e, Object o) {
    throw StringBuilderFactory.missingEncoder(e);
  }
}
