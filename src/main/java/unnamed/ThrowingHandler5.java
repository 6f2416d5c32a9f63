/*
 * Singleton Encoder2 whose encode always throws the error StringBuilderFactory.createError builds
 * from the first argument. Its static block registers nested FieldRegistry entries for
 * ReflectedField2, tagged 2 and 3, around an IntArgHolder of 1.
 */
package unnamed;

public final class ThrowingHandler5 implements Encoder2
{
    public static final ThrowingHandler5 INSTANCE = new ThrowingHandler5();

    static
    {
        Class<ReflectedField2> classA = ReflectedField2.class;
        Class<ReflectedField2> classB = ReflectedField2.class;
        FieldRegistry.build(FieldRegistry.entry(ReflectedField2.class, FieldRegistry.tagged(FieldRegistry.entry(classB, FieldRegistry.tagged(FieldRegistry.entry(classA, new IntArgHolder(1)), 2)), 3)));
    }

    @Override
    public final void encode(Object first, Object second) {
        throw StringBuilderFactory.createError(first);
    }
}
