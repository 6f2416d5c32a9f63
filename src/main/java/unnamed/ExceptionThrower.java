/*
 * Singleton visitor whose encode always throws. Loading the class also registers Severity2
 * wrappers nested with the values 1, 2 and 3.
 */
package unnamed;

public final class ExceptionThrower implements ThrowingVisitor {

  public static final ExceptionThrower INSTANCE = new ExceptionThrower();

static {
  final Class<Severity2> cls = Severity2.class;
  FieldRegistry.register(FieldRegistry.wrap(cls, FieldRegistry.withIndex(FieldRegistry.wrap(cls, FieldRegistry.withIndex(FieldRegistry.wrap(cls, new IntArgHolder(1)), 2)), 3)));
}

  @Override
  public final void encode(Object error, Object message) {
    // The message argument is ignored; only error shapes the thrown exception.
    throw ErrorMessages.unexpected(error);
  }
}
