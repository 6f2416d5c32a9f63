/*
 * Key generator scoped to a class. forClass reuses this instance for the same class and builds a
 * new one otherwise, and forValue makes a key from this type, the scope and the value, or returns
 * null for a null value.
 */
package unnamed;

public final class ClassTypeAdapter extends ScopedGenerator {

    public ClassTypeAdapter(Class cls) {
        super(cls);
    }

    @Override
    public final KeyGenerator<Object> forClass(Class<?> cls) {
        if (cls == scope) {
            return this;
        }
        return new ClassTypeAdapter(cls);
    }

    @Override
    public final GeneratorKey forValue(Object obj) {
        if (obj == null) {
            return null;
        }
        return new GeneratorKey(ClassTypeAdapter.class, scope, obj);
    }

    @Override
    public final KeyGenerator asRoot() {
        return this;
    }
}
