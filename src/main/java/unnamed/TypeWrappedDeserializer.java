/*
 * Wraps a Jackson deserializer together with a fixed type deserializer. A plain deserialize call
 * is routed through the wrapped deserializer's type-aware path, so polymorphic type information is
 * always applied. Every other query and the update path are passed straight to the wrapped
 * deserializer.
 */
package unnamed;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationConfig;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.jsontype.TypeDeserializer;
import com.fasterxml.jackson.databind.type.LogicalType;
import java.io.IOException;
import java.io.Serializable;

public final class TypeWrappedDeserializer extends JsonDeserializer<Object> implements Serializable {
   protected final JsonDeserializer<Object> e;
   protected final TypeDeserializer d;

   public TypeWrappedDeserializer(TypeDeserializer d, JsonDeserializer<?> e) {
      super();
      this.d = d;
      // Unchecked cast so the wrapped deserializer can return Object for every method it serves.
      this.e = (JsonDeserializer<Object>) e;
   }

   @Override
   public final Object deserialize(JsonParser parser, DeserializationContext context) throws IOException {
      // Supplies the stored type deserializer, so callers that know nothing of types still get
      // polymorphic handling.
      return this.e.deserializeWithType(parser, context, this.d);
   }

   @Override
   public final Object getNullValue(DeserializationContext context) throws com.fasterxml.jackson.databind.JsonMappingException {
      return this.e.getNullValue(context);
   }

   @Override
   public final Object deserialize(JsonParser parser, DeserializationContext context, Object intoValue) throws IOException {
      // Updating an existing value goes straight to the wrapped deserializer and does not use the
      // stored type deserializer.
      return this.e.deserialize(parser, context, intoValue);
   }

   @Override
   public final Object deserializeWithType(JsonParser parser, DeserializationContext context, TypeDeserializer typeDeserializer) {
      // The type deserializer is already bound in d, so this path refuses a second one by throwing
      // instead of applying it.
      throw new IllegalStateException("Type-wrapped deserializer's deserializeWithType should never get called");
   }

   @Override
   public final Object getEmptyValue(DeserializationContext context) throws com.fasterxml.jackson.databind.JsonMappingException {
      return this.e.getEmptyValue(context);
   }

   @Override
   public final Class<?> handledType() {
      return this.e.handledType();
   }

   @Override
   public final LogicalType logicalType() {
      return this.e.logicalType();
   }

   @Override
   public final Boolean supportsUpdate(DeserializationConfig config) {
      return this.e.supportsUpdate(config);
   }
}
