package unnamed;

public final class ExceptionThrower implements ThrowingVisitor {

  public static final ExceptionThrower INSTANCE = new ExceptionThrower();

static {
  final Class<ProtoTarget> cls = ProtoTarget.class;
  ReflectionRegistry.register(ReflectionRegistry.wrap(cls, ReflectionRegistry.withIndex(ReflectionRegistry.wrap(cls, ReflectionRegistry.withIndex(ReflectionRegistry.wrap(cls, new ReflectionFactory(1)), 2)), 3)));
}

  @Override
  public final void fail(Object error, Object message) {
    throw ErrorMessages.unexpected(error);
  }
}
