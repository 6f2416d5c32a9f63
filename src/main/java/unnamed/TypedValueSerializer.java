/*
 * Base Jackson serializer whose polymorphic output wraps each value in type information declared
 * for a string-shaped value.
 */
package unnamed;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.type.WritableTypeId;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.jsontype.TypeSerializer;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;
import java.io.IOException;

public abstract class TypedValueSerializer<T> extends StdSerializer<T> {
    @Override
    public void serializeWithType(T value, JsonGenerator jgen, SerializerProvider provider, TypeSerializer typeSer) throws IOException {
        // The prefix must be written before serialize and the suffix after it, so the type id
        // encloses the value. The VALUE_STRING shape tells the TypeSerializer it is wrapping a
        // scalar, not an object it could add a property to.
        WritableTypeId typeIdDef = typeSer.writeTypePrefix(jgen, typeSer.typeId(value, JsonToken.VALUE_STRING));
        serialize(value, jgen, provider);
        typeSer.writeTypeSuffix(jgen, typeIdDef);
    }

    public TypedValueSerializer(Class cls) {
        super(cls);
    }
}
