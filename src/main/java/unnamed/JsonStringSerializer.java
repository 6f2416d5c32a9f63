/*
 * Jackson scalar serializer that writes its value as a JSON string. It can be registered for
 * whatever class the constructor gets, but every method casts the value to String, so a value of
 * any other type throws ClassCastException.
 */
package unnamed;

import java.io.IOException;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.jsontype.TypeSerializer;
import com.fasterxml.jackson.databind.annotation.JacksonStdImpl;
import com.fasterxml.jackson.databind.ser.std.StdScalarSerializer;

@JacksonStdImpl
public final class JsonStringSerializer extends StdScalarSerializer<Object> {
    public JsonStringSerializer(Class type) {
        super(type);
    }

    /**
     * Reports a zero-length string as empty. Jackson asks this when its inclusion settings drop
     * empty values from the output.
     */
    @Override public final boolean isEmpty(SerializerProvider p, Object value) { return ((String) value).isEmpty(); }

    @Override
    public final void serialize(Object value, JsonGenerator g, SerializerProvider provider) throws IOException {
        g.writeString((String) value);
    }

    @Override
    public final void serializeWithType(Object value, JsonGenerator g, SerializerProvider provider, TypeSerializer typeSer) throws IOException {
        // Written as a plain string; no type information is added.
        g.writeString((String) value);
    }
}
