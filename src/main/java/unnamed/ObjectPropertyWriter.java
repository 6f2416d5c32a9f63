/*
 * Writes one object property of a bean through a serializer that has a name transformer applied to
 * it. When a value type has no serializer yet, one is found, given the transformer (combined with
 * the serializer's own when it is an UnwrappingSerializer) and cached in dynamicSerializers by
 * runtime type. serializeField skips null and suppressed values, handles a value that is the bean
 * itself, writes the field name only for serializers whose isEmpty is false, and then writes the
 * value. rename derives a new writer whose name and transformer both include the given
 * transformer.
 */
package unnamed;

public final class ObjectPropertyWriter extends PropertyWriter {

    /**
     * Transformer set at construction and combined into every serializer this writer resolves or
     * is given.
     */
    protected final ValueProvider3 typeContext;

    public ObjectPropertyWriter(PropertyWriter base, ValueProvider3 transformer) {
        super(base);
        typeContext = transformer;
    }

    @Override
    public JsonSerializer<Object> resolveSerializer(SerializerFactory map, Class<?> type, SerializerProvider provider) {
        ResolvedClassType baseType = this.baseType;
        // With a declared base type, the serializer is looked up for that type specialized to the
        // runtime class; otherwise for the runtime class alone.
        JsonSerializer<Object> serializer = 
            baseType != null ?
                provider.findSerializer(provider.constructSpecialized(baseType, type), this)
              : provider.findValueSerializer(type, this);
        ValueProvider3 transformer = typeContext;
        // Only a serializer whose isEmpty is true and which is an UnwrappingSerializer gets its
        // own name transformer chained after this writer's.
        if (serializer.isEmpty()) {
            if (serializer instanceof UnwrappingSerializer) {
                ValueProvider3 ctxt = ((UnwrappingSerializer) serializer).nameTransformer;
                transformer = new ChainedStringTransformer(transformer, ctxt);
            }
        }
        serializer = serializer.withResolver(transformer);
        // The cache is replaced with one that includes the new entry, so the next value of the
        // same class finds it in serializeField.
        dynamicSerializers = dynamicSerializers.withSerializer(type, serializer);
        return serializer;
    }

    @Override
    public void setDelegate(JsonSerializer<Object> serializer) {
        // A null serializer is passed to the superclass unchanged, without a transformer.
        if (serializer != null) {
            ValueProvider3 transformer = typeContext;
            if (serializer.isEmpty()) {
                if (serializer instanceof UnwrappingSerializer) {
                    ValueProvider3 ctxt = ((UnwrappingSerializer) serializer).nameTransformer;
                    transformer = new ChainedStringTransformer(transformer, ctxt);
                }
            }
            serializer = serializer.withResolver(transformer);
        }
        super.setDelegate(serializer);
    }

    @Override
    public PropertyWriter rename(ValueProvider3 transformer) {
        // The new name is the given transformer applied to the current name; the new writer chains
        // the given transformer with typeContext.
        String newName = transformer.transform(name.getValue());
        ChainedStringTransformer chained = new ChainedStringTransformer(transformer, typeContext);
        return new ObjectPropertyWriter(this, chained, new StringCache(newName));
    }

    @Override
    public void serializeField(Object bean, JsonGenerator gen, SerializerProvider provider) 
    {
        Object value = getValue(bean);
        // A null value writes nothing, not even the field name.
        if (value == null) {
            return;
        }
        // The serializer comes from the assigned one, then the per-class cache, then a fresh
        // lookup, in that order.
        JsonSerializer<Object> ser = assignedSerializer;
        if (ser == null) {
            Class valueType = value.getClass();
            SerializerFactory map = this.dynamicSerializers;
            ser = map.serializerFor(valueType);
            if (ser == null) {
                ser = resolveSerializer(map, valueType, provider);
            }
        }

        Object suppId = this.suppressableValue;
        if (suppId != null) {
            // NON_EMPTY is matched by identity and defers to the serializer's emptiness test; any
            // other marker is compared with equals.
            if (IncludeMode.NON_EMPTY == suppId) {
                if (ser.isEmptyValue(provider, value)) {
                    return;
                }
            } else if (suppId.equals(value)) {
                return;
            }
        }

        // A value that is the bean itself is passed to handleSelfReference, which may end the
        // write here.
        if (value == bean) {
            if (handleSelfReference(gen, provider, ser)) {
                return;
            }
        }

        // A serializer whose isEmpty is true writes no field name, so its output lands directly in
        // the enclosing object.
        if (!ser.isEmpty()) {
            gen.writeFieldName(name);
        }
        TypeSerializer typeId = this.typeSerializer;
        if (typeId == null) {
            ser.serialize(value, gen, provider);
        } else {
            ser.serializeWithType(value, gen, provider, typeId);
        }

    }

    /**
     * Used by rename: copies base under the new name and replaces the transformer with the chained
     * one.
     */
    public ObjectPropertyWriter(ObjectPropertyWriter base, ChainedStringTransformer transformer, StringCache name) {
        super(base, name);
        typeContext = transformer;
    }
}
