/*
 * Jackson serializer that pairs a delegate value serializer with a fixed TypeSerializer, so plain
 * serialize calls write type information. serialize routes to the delegate's serializeWithType
 * with the stored TypeSerializer, while an explicit serializeWithType call passes the caller's
 * TypeSerializer on instead. createContextual contextualizes the delegate for the property and
 * wraps the result in a new instance only when it differs.
 */
package unnamed;

import java.io.IOException;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.BeanProperty;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.jsontype.TypeSerializer;
import com.fasterxml.jackson.databind.ser.ContextualSerializer;

public final class TypedSerializerWrapper extends JsonSerializer<Object> implements ContextualSerializer {

    /**
     * The TypeSerializer that serialize applies; serializeWithType ignores it in favour of the one
     * passed in.
     */
    protected final TypeSerializer keySerializer;

    /**
     * Delegate that does the writing, held with its type widened to Object.
     */
    protected final JsonSerializer<Object> valueSerializer;

    public TypedSerializerWrapper(TypeSerializer typeSerializerBase, JsonSerializer<?> valueSerializer) {
        super();
        this.keySerializer = typeSerializerBase;
        this.valueSerializer = (JsonSerializer<Object>) valueSerializer;
    }

    @Override // com.fasterxml.jackson.databind.ser.ContextualSerializer
    public final JsonSerializer<?> createContextual(SerializerProvider serializerProvider, BeanProperty beanProperty) throws JsonMappingException {
        JsonSerializer<Object> valueSerializer = this.valueSerializer;
        JsonSerializer contextual;
        // Only a delegate that implements ContextualSerializer is resolved for the property,
        // through Jackson's secondary contextualization; any other delegate is kept as it is.
        if (valueSerializer instanceof ContextualSerializer) {
            contextual = serializerProvider.handleSecondaryContextualization(valueSerializer, beanProperty);
        } else {
            contextual = valueSerializer;
        }
        // An unchanged delegate means this wrapper already fits the property, so it is returned
        // instead of a copy.
        if (contextual == valueSerializer) {
            return this;
        }
        return new TypedSerializerWrapper(this.keySerializer, contextual);
    }

    @Override // com.fasterxml.jackson.databind.JsonSerializer
    public final void serialize(Object obj, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        this.valueSerializer.serializeWithType(obj, jsonGenerator, serializerProvider, this.keySerializer);
    }

    @Override // com.fasterxml.jackson.databind.JsonSerializer
    public final void serializeWithType(Object obj, JsonGenerator jsonGenerator, SerializerProvider serializerProvider, TypeSerializer typeSerializerBase) throws IOException {
        this.valueSerializer.serializeWithType(obj, jsonGenerator, serializerProvider, typeSerializerBase);
    }
}
