/*
 * Writes Double values as JSON numbers through Jackson. Plain serialization always emits the bare
 * number. Typed serialization adds a type prefix and suffix only around NaN or infinite values, so
 * finite doubles stay bare even when type information is requested.
 */
package unnamed;

import java.io.IOException;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.jsontype.TypeSerializer;
import com.fasterxml.jackson.databind.annotation.JacksonStdImpl;
import com.fasterxml.jackson.databind.ser.std.StdScalarSerializer;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.type.WritableTypeId;

@JacksonStdImpl
public final class DoubleSerializer extends StdScalarSerializer<Object> {
    public DoubleSerializer(Class cls) {
        super(cls);
    }

    @Override
    public final void serialize(Object obj, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        jsonGenerator.writeNumber(((Double)obj).doubleValue());
    }

    /**
     * Example: 1.5 is written as 1.5 with no type id. Double.NaN is written between a prefix and a
     * suffix that carry a VALUE_NUMBER_FLOAT type id.
     */
    @Override
    public final void serializeWithType(Object obj, JsonGenerator jsonGenerator, SerializerProvider serializerProvider, TypeSerializer typeSerializerBase) throws IOException {
        double d = (Double)obj;
        if (Double.isNaN(d) || Double.isInfinite(d)) {
            JsonToken jsonToken = JsonToken.VALUE_NUMBER_FLOAT;
            WritableTypeId writableTypeId = typeSerializerBase.writeTypePrefix(jsonGenerator, typeSerializerBase.typeId(obj, jsonToken));
            jsonGenerator.writeNumber(d);
            typeSerializerBase.writeTypeSuffix(jsonGenerator, writableTypeId);
            return;
        }
        jsonGenerator.writeNumber(d);
    }
}
