/*
 * Encoder2 singleton whose encode never returns normally: it throws what
 * StringBuilderFactory.create builds from the first argument.
 */
package unnamed;

public final class ErrorThrower5 implements Encoder2 {
  public static final ErrorThrower5 INSTANCE = new ErrorThrower5();

  static {
    FieldRegistry.freeze(FieldRegistry.singleton(Severity2.class, new IntArgHolder(1)));
  }

  @Override
  public void encode(Object p0, Object p1) {
    throw StringBuilderFactory.create(p0);
  }
}
