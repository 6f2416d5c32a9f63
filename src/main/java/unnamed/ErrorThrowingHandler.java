/*
 * Singleton Encoder2 whose encode always throws the exception built from its first argument;
 * loading the class runs one FieldRegistry registration.
 */
package unnamed;

public final class ErrorThrowingHandler implements Encoder2 {
  public static final ErrorThrowingHandler INSTANCE = new ErrorThrowingHandler();

  static {
    FieldRegistry.register(FieldRegistry.create(Severity2.class, new IntArg(1)));
  }

  @Override
  public final void encode(Object arg1, Object arg2) {
    throw StringBuilderFactory.create(arg1);
  }
}
