/*
 * Stateless singleton encoder that never writes. encode always throws the exception that
 * StringBuilderFactory.create builds from the value, and leaves the writer untouched.
 */
package unnamed;

public final class ThrowingConsumer implements Encoder2 {
  public static final ThrowingConsumer INSTANCE = new ThrowingConsumer();

  static {
    FieldRegistry.finish(FieldRegistry.wrap(Severity2.class,
        FieldRegistry.tag(FieldRegistry.wrap(Severity2.class,
            FieldRegistry.tag(FieldRegistry.wrap(Severity2.class, new IntArgHolder(1)), 2)), 3)));
  }

  @Override
  public final void encode(Object obj, Object writer) {
    throw StringBuilderFactory.create(obj);
  }
}
