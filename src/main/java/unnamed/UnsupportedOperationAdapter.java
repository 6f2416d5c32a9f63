/*
 * A Consumer22 whose encode always throws whatever StringBuilderFactory.create builds from its
 * first argument. When the class loads, it registers bindings on ReflectedField2 with the values
 * 1, 2 and 3.
 */
package unnamed;

public final class UnsupportedOperationAdapter implements Consumer22 {

    public static final UnsupportedOperationAdapter INSTANCE = new UnsupportedOperationAdapter();

    static {
        Class<ReflectedField2> type = ReflectedField2.class;
        Class<ReflectedField2> sameType = ReflectedField2.class;
        unnamed.FieldRegistry.register(unnamed.FieldRegistry.bind(ReflectedField2.class, unnamed.FieldRegistry.withIndex(unnamed.FieldRegistry.bind(sameType, unnamed.FieldRegistry.withIndex(unnamed.FieldRegistry.bind(type, new IntArgHolder(1)), 2)), 3)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        throw StringBuilderFactory.create(obj);
    }

}
