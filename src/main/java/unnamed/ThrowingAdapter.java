/*
 * Singleton Encoder2 whose encode always throws what StringBuilderFactory.create builds from the
 * first argument; loading the class first registers a nested chain of ReflectedField2 bindings
 * carrying 1 through 4.
 */
package unnamed;

public final class ThrowingAdapter implements Encoder2 {
    public static final ThrowingAdapter INSTANCE = new ThrowingAdapter();

    static {
        FieldRegistry.register(FieldRegistry.bind(ReflectedField2.class, FieldRegistry.withIndex(FieldRegistry.bind(ReflectedField2.class, FieldRegistry.withIndex(FieldRegistry.bind(ReflectedField2.class, FieldRegistry.withIndex(FieldRegistry.bind(ReflectedField2.class, new IntArgHolder(1)), 2)), 3)), 4)));
    }

    @Override // unnamed.Encoder2
    public final void encode(Object obj, Object obj2) {
        throw StringBuilderFactory.create(obj);
    }
}
