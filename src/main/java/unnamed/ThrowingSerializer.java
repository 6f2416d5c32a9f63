/*
 * Singleton encoder whose encode always throws what StringBuilderFactory.create builds from the
 * value. Loading the class also runs a FieldRegistry build over Severity2 with tags 2 and 3.
 */
package unnamed;

public final class ThrowingSerializer implements Encoder2 {
    public static final ThrowingSerializer INSTANCE = new ThrowingSerializer();

    static {
        Class<Severity2> tagType = Severity2.class;
        Class<Severity2> tagType1 = Severity2.class;
        FieldRegistry.build(FieldRegistry.attach(Severity2.class, FieldRegistry.withTag(FieldRegistry.attach(tagType1, FieldRegistry.withTag(FieldRegistry.attach(tagType, new IntArgHolder(1)), 2)), 3)));
    }

    @Override
    public final void encode(Object value, Object context) {
        throw StringBuilderFactory.create(value);
    }
}
