/*
 * Jackson serializer that writes a byte array as binary, which JSON output renders as Base64 text
 * in the config's Base64Variant.
 */
package unnamed;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.type.WritableTypeId;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.annotation.JacksonStdImpl;
import com.fasterxml.jackson.databind.jsontype.TypeSerializer;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;
import java.io.IOException;

@JacksonStdImpl
public final class ByteArraySerializer extends StdSerializer<Object> {
    @Override
    public final boolean isEmpty(SerializerProvider provider, Object value) {
        byte[] bytes = (byte[]) value;
        return bytes.length == 0;
    }

    @Override
    public final void serializeWithType(Object value, JsonGenerator gen, SerializerProvider provider, TypeSerializer typeSer) throws IOException {
        byte[] b = (byte[]) value;
        // VALUE_EMBEDDED_OBJECT is the shape hint for the type id; the prefix and suffix wrap the
        // same binary write that serialize does.
        WritableTypeId typeIdDef = typeSer.writeTypePrefix(gen, typeSer.typeId(b, JsonToken.VALUE_EMBEDDED_OBJECT));
        gen.writeBinary(provider.getConfig().getBase64Variant(), b, 0, b.length);
        typeSer.writeTypeSuffix(gen, typeIdDef);
    }

    @Override
    public final void serialize(Object value, JsonGenerator gen, SerializerProvider provider) throws IOException {
        byte[] b = (byte[]) value;
        gen.writeBinary(provider.getConfig().getBase64Variant(), b, 0, b.length);
    }

    public ByteArraySerializer(Class type) {
        super(type);
    }
}
