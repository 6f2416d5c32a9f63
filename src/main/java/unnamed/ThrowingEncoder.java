/*
 * An Encoder2 whose encode always throws the exception built by StringBuilderFactory.unsupported
 * for the given object.
 */
package unnamed;

public final class ThrowingEncoder implements Encoder2 {
    public static final ThrowingEncoder INSTANCE = new ThrowingEncoder();

    static {
        Class<ReflectedField2> cls = ReflectedField2.class;
        Class<ReflectedField2> cls2 = ReflectedField2.class;
        // Builds a descriptor for ReflectedField2 that nests three tag values, 1, 2 and 3.
        FieldRegistry.build(FieldRegistry.describe(ReflectedField2.class, FieldRegistry.withTag(FieldRegistry.describe(cls2, FieldRegistry.withTag(FieldRegistry.describe(cls, new IntArgHolder(1)), 2)), 3)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        throw StringBuilderFactory.unsupported(obj);
    }
}
