/*
 * Deserializes JSON map keys by returning the key text unchanged, whatever target type the
 * deserializer was built for. Shared instances are kept for String and Object; any other type gets
 * a new instance on every request.
 */
package unnamed;

@RuntimeTypeAnnotation
final class DirectTypeAdapter extends com.fasterxml.jackson.databind.deser.std.StdKeyDeserializer {
    private static final DirectTypeAdapter OBJECT_INSTANCE;
    private static final DirectTypeAdapter STRING_INSTANCE;

    static {
        STRING_INSTANCE = new DirectTypeAdapter(String.class);
        OBJECT_INSTANCE = new DirectTypeAdapter(Object.class);
    }

    private DirectTypeAdapter(Class<?> type) {
        super(-1, type, null);
    }

    /**
     * Compares by identity, so only the exact String and Object classes get a shared instance;
     * subclasses and interfaces get new ones.
     */
    public static DirectTypeAdapter forType(Class<?> type) {
        if(type == String.class) {
            return DirectTypeAdapter.STRING_INSTANCE;
        }
        if(type == Object.class) {
            return DirectTypeAdapter.OBJECT_INSTANCE;
        }
        return new DirectTypeAdapter(type);
    }

    @Override
    public final Object _parse(String s, com.fasterxml.jackson.databind.DeserializationContext parser) {
        return s;
    }
}
