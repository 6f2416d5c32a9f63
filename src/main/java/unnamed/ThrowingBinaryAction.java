/*
 * Singleton encoder whose encode always throws the exception that StringBuilderFactory.propagate
 * builds from the value. Its static initializer builds a FieldRegistry by nesting Severity2
 * annotations with tags 2 through 6 around an IntArgHolder of 1.
 */
package unnamed;

/**
 * An action that always throws for the value it is given.
 */
public final class ThrowingBinaryAction implements Encoder2 {
  public static final ThrowingBinaryAction INSTANCE = new ThrowingBinaryAction();

  static {
    FieldRegistry.build(FieldRegistry.annotate(Severity2.class,
        FieldRegistry.tagged(FieldRegistry.annotate(Severity2.class,
            FieldRegistry.tagged(FieldRegistry.annotate(Severity2.class,
                FieldRegistry.tagged(FieldRegistry.annotate(Severity2.class,
                    FieldRegistry.tagged(FieldRegistry.annotate(Severity2.class,
                        FieldRegistry.tagged(FieldRegistry.annotate(Severity2.class,
                            new IntArgHolder(1)), 2)), 3)), 4)), 5)), 6)));
  }

  @Override
  public void encode(Object value, Object other) {
    // The second argument is ignored.
    throw StringBuilderFactory.propagate(value);
  }
}
