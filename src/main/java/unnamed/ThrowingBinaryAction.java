package unnamed;

/**
 * An action that always throws for the value it is given.
 */
public final class ThrowingBinaryAction implements Encoder2 {
  public static final ThrowingBinaryAction INSTANCE = new ThrowingBinaryAction();

  static {
    // Runs once when the class is initialized, building a descriptor whose annotations are tagged
    // 1 through 6.
    Descriptors.build(Descriptors.annotate(FieldAnnotation.class,
        Descriptors.tagged(Descriptors.annotate(FieldAnnotation.class,
            Descriptors.tagged(Descriptors.annotate(FieldAnnotation.class,
                Descriptors.tagged(Descriptors.annotate(FieldAnnotation.class,
                    Descriptors.tagged(Descriptors.annotate(FieldAnnotation.class,
                        Descriptors.tagged(Descriptors.annotate(FieldAnnotation.class,
                            new TagValue(1)), 2)), 3)), 4)), 5)), 6)));
  }

  @Override
  public void accept(Object value, Object other) {
    // Never returns normally. The exception comes from value, and the second argument is ignored.
    throw StringBuilderFactory.propagate(value);
  }
}
