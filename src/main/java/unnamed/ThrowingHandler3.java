/*
 * Singleton visitor whose encode always throws what ErrorFactory.create returns for the first
 * argument. Loading the class nests four Severity2 createEntry calls around IntArgHolder(1), tags
 * the inner three with ordinals 2, 3 and 4, and registers the outermost entry.
 */
package unnamed;

public final class ThrowingHandler3
    implements ThrowingVisitor {
  public static final ThrowingHandler3 INSTANCE;

  static {
    INSTANCE = new ThrowingHandler3();
    var entry = FieldRegistry
        .withOrdinal(
            FieldRegistry
                .createEntry(
                    Severity2.class,
                    new IntArgHolder(1)),
            2);

    entry = FieldRegistry
        .withOrdinal(FieldRegistry.createEntry(Severity2.class, entry), 3);
    entry = FieldRegistry
        .withOrdinal(FieldRegistry.createEntry(Severity2.class, entry), 4);
    FieldRegistry.register(FieldRegistry.createEntry(Severity2.class, entry));
  }

  @Override
  public final void encode(final Object value, final Object value2) {
    throw ErrorFactory.create(value);
  }
}
