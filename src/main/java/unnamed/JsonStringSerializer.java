package unnamed;

@JacksonStdImpl
public final class JsonStringSerializer extends TypedValueSerializer<Object> {
    public JsonStringSerializer(Class type) {
        super(type);
    }

    @Override public final boolean isEmpty(SerializerProvider p, Object value) { return ((String) value).isEmpty(); }

    @Override
    public final void serialize(Object value, JsonGenerator g, SerializerProvider provider) {
        g.writeString((String) value);
    }

    @Override
    public final void serializeWithType(Object value, JsonGenerator g, SerializerProvider provider, TypeSerializer typeSer) {
        // Written as a plain string; no type information is added.
        g.writeString((String) value);
    }
}
