/*
 * Provides a singleton encoder whose encode always throws the exception built from the object it
 * receives. Loading the class registers a field binding for ReflectedField2.
 */
package unnamed;

public final class FailingHandler2 implements Encoder2 {
  public static final FailingHandler2 INSTANCE = new FailingHandler2();

  @Override
  public final void encode(Object object, Object result) {
    throw StringBuilderFactory.createException(object);
  }

  static {
    // Builds the binding from inside out: tag 1, then index 2, then index 3, each bound to
    // ReflectedField2.
    FieldRegistry.register(FieldRegistry.bind(ReflectedField2.class, FieldRegistry.withIndex(FieldRegistry.bind(ReflectedField2.class, FieldRegistry.withIndex(FieldRegistry.bind(ReflectedField2.class, new IndexedTag(1)), 2)), 3)));
  }
}
