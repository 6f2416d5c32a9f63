/*
 * Encoder whose encode always throws the error StringBuilderFactory builds from the first
 * argument. The static block builds a FieldRegistry from nested ReflectedField2 property and tag
 * calls when the class loads, without keeping the result.
 */
package unnamed;

public final class ThrowingSerializer2 implements Encoder2 {
    public static final ThrowingSerializer2 INSTANCE = new ThrowingSerializer2();

    static {
        FieldRegistry.build(FieldRegistry.withProperty(ReflectedField2.class, FieldRegistry.withTag(FieldRegistry.withProperty(ReflectedField2.class, FieldRegistry.withTag(FieldRegistry.withProperty(ReflectedField2.class, FieldRegistry.withTag(FieldRegistry.withProperty(ReflectedField2.class, new IntArgHolder(1)), 2)), 3)), 4)));
    }

    @Override // unnamed.Encoder2
    public final void encode(Object obj, Object obj2) {
        throw StringBuilderFactory.createError(obj);
    }
}
