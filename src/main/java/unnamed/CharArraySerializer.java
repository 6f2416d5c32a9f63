/*
 * Jackson serializer for char[] values. With WRITE_CHAR_ARRAYS_AS_JSON_ARRAYS enabled, each char
 * becomes a one-character string in a JSON array, so {'a','b'} is written as ["a","b"]; otherwise
 * the whole array is one string, "ab". serializeWithType makes the same choice but lets the
 * TypeSerializer wrap the value with its type id.
 */
package unnamed;

import java.io.IOException;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.jsontype.TypeSerializer;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.type.WritableTypeId;
import com.fasterxml.jackson.databind.SerializationFeature;

@RuntimeTypeAnnotation
public final class CharArraySerializer extends StdSerializer<Object>
{
    public CharArraySerializer(Class arrType)
    {
        super(arrType);
    }

    /**
     * Jackson asks this when applying inclusion rules such as NON_EMPTY; a zero-length array
     * counts as empty.
     */
    @Override
    public final boolean isEmpty(SerializerProvider provider, Object value) {
        return (((char[]) value).length == 0);
    }

    @Override
    public final void serialize(Object value, JsonGenerator gen, SerializerProvider provider) throws IOException
    {
        char[] chars = (char[]) value;
        if (provider.isEnabled(SerializationFeature.WRITE_CHAR_ARRAYS_AS_JSON_ARRAYS)) {
            int length = chars.length;
            gen.writeStartArray(chars);
            for (int i = 0, len = chars.length; i < len; ++i) {
                // Offset i with length 1 writes exactly one char per array element.
                gen.writeString(chars, i, 1);
            }
            gen.writeEndArray();
        } else {
            gen.writeString(chars, 0, chars.length);
        }
    }

    @Override
    public final void serializeWithType(Object value, JsonGenerator gen, SerializerProvider provider,
            TypeSerializer typeSer) throws IOException
    {
        char[] chars = (char[]) value;
        WritableTypeId typeIdDef;

        if (provider.isEnabled(SerializationFeature.WRITE_CHAR_ARRAYS_AS_JSON_ARRAYS)) {
            // The START_ARRAY shape makes writeTypePrefix open the JSON array itself and
            // writeTypeSuffix close it, which is why no writeStartArray or writeEndArray appears
            // in this branch.
            typeIdDef = typeSer.writeTypePrefix(gen, typeSer.typeId(chars, JsonToken.START_ARRAY));
            for (int i = 0, len = chars.length; i < len; ++i) {
                gen.writeString(chars, i, 1);
            }
        } else {
            // The VALUE_STRING shape tells the type serializer the value is a scalar, so the type
            // id is wrapped around a single string.
            typeIdDef = typeSer.writeTypePrefix(gen, typeSer.typeId(chars, JsonToken.VALUE_STRING));
            gen.writeString(chars, 0, chars.length);
        }
        // Must come after the value so that whatever the prefix opened is closed.
        typeSer.writeTypeSuffix(gen, typeIdDef);
    }
}
