/*
 * Jackson serializer that writes a TimeZone as a JSON string holding its ID, such as
 * "Europe/Paris".
 */
package unnamed;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.type.WritableTypeId;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.jsontype.TypeSerializer;
import java.io.IOException;
import java.util.TimeZone;

public final class TimeZoneSerializer extends TypedValueSerializer {
    public TimeZoneSerializer(Class cls) {
        super(cls);
    }

    @Override
    public final void serialize(Object obj, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
        jsonGenerator.writeString(((TimeZone) obj).getID());
    }

    @Override
    public final void serializeWithType(Object obj, JsonGenerator jsonGenerator, SerializerProvider provider, TypeSerializer typeSerializer) throws IOException {
        TimeZone timeZone = (TimeZone) obj;
        // forValueType is set to TimeZone, so the type id names TimeZone rather than the runtime
        // subclass. The ID string is written between the type prefix and the suffix, and the two
        // must always be paired.
        WritableTypeId typeId = typeSerializer.typeId(timeZone, JsonToken.VALUE_STRING);
        typeId.forValueType = TimeZone.class;
        WritableTypeId writtenTypeId = typeSerializer.writeTypePrefix(jsonGenerator, typeId);
        jsonGenerator.writeString(timeZone.getID());
        typeSerializer.writeTypeSuffix(jsonGenerator, writtenTypeId);
    }
}
