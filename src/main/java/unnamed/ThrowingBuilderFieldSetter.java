package unnamed;

public final class ThrowingBuilderFieldSetter implements Consumer22 {

  public static final ThrowingBuilderFieldSetter INSTANCE = new ThrowingBuilderFieldSetter();

  static {
    // Runs once at class initialization, after INSTANCE is created, since static initializers run
    // in textual order.
    FieldRegistry.register(
        FieldRegistry.withType(ReflectedType.class, FieldRegistry.withIndex(FieldRegistry.withType(ReflectedType.class, FieldRegistry.withIndex(FieldRegistry.withType(ReflectedType.class, new IntArg(1)), 2)), 3)));
  }

  @Override
  public final void accept(Object target, Object value) {
    // Always throws, built from target; value is never used.
    throw ThrowHelper.createFailure(target);
  }

}
