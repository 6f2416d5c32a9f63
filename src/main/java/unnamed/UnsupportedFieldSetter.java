/*
 * A shared Encoder2 whose encode never returns normally. Loading the class also builds a
 * ReflectedField2 description over Severity2 with the numbers 1 to 5.
 */
package unnamed;

public final class UnsupportedFieldSetter
        implements Encoder2 {
    public static final UnsupportedFieldSetter INSTANCE = new UnsupportedFieldSetter();

    static {
        ReflectedField2.build(ReflectedField2.field(Severity2.class,
                ReflectedField2.number(ReflectedField2.field(Severity2.class,
                        ReflectedField2.number(ReflectedField2.field(Severity2.class,
                                ReflectedField2.number(ReflectedField2.field(Severity2.class,
                                        ReflectedField2.number(ReflectedField2.field(Severity2.class, new IntArgHolder(1)), 2)), 3)), 4)), 5)));
    }

    @Override
    final public void encode(Object value, Object key) {
        // The key is ignored, and the thrown object is built from value alone.
        throw StringBuilderFactory.create(value);
    }
}
