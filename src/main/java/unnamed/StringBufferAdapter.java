/*
 * Jackson deserializer that turns JSON scalar text into a StringBuffer. Jackson calls deserialize
 * first. A token with a string form is wrapped directly, and anything else goes to
 * FromStringDeserializer's default handling, which may end in _deserialize. logicalType marks the
 * result as textual for Jackson's coercion rules.
 */
package unnamed;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.deser.std.FromStringDeserializer;
import com.fasterxml.jackson.databind.type.LogicalType;
import java.io.IOException;

final class StringBufferAdapter extends FromStringDeserializer<Object> {
    @Override
    public final LogicalType logicalType() {
        return LogicalType.Textual;
    }

    @Override
    public final Object getEmptyValue(DeserializationContext context) {
        // A new buffer is returned on each call, so empty values are never shared between results.
        return new StringBuffer();
    }

    @Override
    public final Object deserialize(JsonParser parser, DeserializationContext context) throws IOException {
        // getValueAsString also gives text for scalars such as numbers and booleans. A null here
        // means the token had no string form, for example an array or an object.
        String str = parser.getValueAsString();
        if (str != null) {
            return new StringBuffer(str);
        }
        return super.deserialize(parser, context);
    }

    @Override
    protected final Object _deserialize(String value, DeserializationContext context) {
        return new StringBuffer(value);
    }

    public StringBufferAdapter(Class type) {
        super(type);
    }
}
