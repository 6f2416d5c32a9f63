package unnamed;

public final class TypedSerializerWrapper extends ValueSerializer<Object> implements RendererFactory3 {

    protected final TypeSerializerBase keySerializer;

    protected final ValueSerializer<Object> valueSerializer;

    public TypedSerializerWrapper(TypeSerializerBase typeSerializerBase, ValueSerializer<?> valueSerializer) {
        super(0);
        this.keySerializer = typeSerializerBase;
        this.valueSerializer = (ValueSerializer<Object>) valueSerializer;
    }

    @Override // unnamed.RendererFactory3
    public final ValueSerializer<?> create(SerializerProvider serializerProvider, BeanProperty beanProperty) {
        ValueSerializer<Object> valueSerializer = this.valueSerializer;
        ValueSerializer contextual;
        if (valueSerializer instanceof RendererFactory3) {
            contextual = serializerProvider.handleSecondaryContextualization(valueSerializer, beanProperty);
        } else {
            contextual = valueSerializer;
        }
        if (contextual == valueSerializer) {
            return this;
        }
        return new TypedSerializerWrapper(this.keySerializer, contextual);
    }

    @Override // unnamed.ValueSerializer
    public final void serialize(Object obj, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) {
        this.valueSerializer.serializeWithType(obj, jsonGenerator, serializerProvider, this.keySerializer);
    }

    @Override // unnamed.ValueSerializer
    public final void serializeWithType(Object obj, JsonGenerator jsonGenerator, SerializerProvider serializerProvider, TypeSerializerBase typeSerializerBase) {
        this.valueSerializer.serializeWithType(obj, jsonGenerator, serializerProvider, typeSerializerBase);
    }
}
