/*
 * A base serializer factory whose default lookup finds nothing. buildWrapper resolves a serializer
 * through the provider and returns it together with a new factory layered over this one, keyed by
 * the type's raw class.
 */
package unnamed;

public abstract class SerializerFactory {

    public static SerializerFactory getDefault() {
        return DefaultHolder2.INSTANCE;
    }

    public ValueSerializer<Object> findSerializer(Class<?> rawType) {
        return null;
    }

    public final SerializerResult buildWrapper(ResolvedClassType type, SerializerProvider provider, SerializerCache cache) {
        ValueSerializer<Object> serializer = provider.serializerFor(type, cache);
        return new SerializerResult(serializer, wrap(type.getRawClass(), serializer));
    }

    public SerializerFactory wrap(Class<?> key, ValueSerializer<Object> serializer) {
        return new SingleTypeSerializerFactory(this, key, serializer);
    }
}
