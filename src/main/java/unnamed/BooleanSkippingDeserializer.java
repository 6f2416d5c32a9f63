/*
 * Jackson deserializer that consumes the value at the parser's position and returns null, so
 * nothing is built from the input. When the parser sits on a field name inside an object, it skips
 * each remaining value up to END_OBJECT. Otherwise skipChildren passes over the current object or
 * array and leaves a scalar where it is. Typed input reaches the type deserializer only when it
 * starts an object or array or sits on a field name.
 */
package unnamed;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationConfig;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.deser.std.StdDeserializer;
import com.fasterxml.jackson.databind.jsontype.TypeDeserializer;
import java.io.IOException;

/**
 * Skips the current value, including any nested contents, and always
 * returns null.
 */
public final class BooleanSkippingDeserializer extends StdDeserializer<Object>
{
    public static final BooleanSkippingDeserializer INSTANCE = new BooleanSkippingDeserializer(Object.class);

    public BooleanSkippingDeserializer(Class<?> cls) {
        super(cls);
    }

    @Override
    public final Object deserialize(final JsonParser p, final DeserializationContext ctxt) throws IOException {
        if (p.hasToken(JsonToken.FIELD_NAME)) {
            JsonToken t;
            // skipChildren does nothing on a field name and jumps to the matching end on a start
            // token, so the loop stops at this object's END_OBJECT or at end of input.
            while ( (t = p.nextToken()) != null) {
                if (t == JsonToken.END_OBJECT) {
                    break;
                }
                p.skipChildren();
            }
        } else {
            p.skipChildren();
        }
        return null;
    }

    @Override
    public final Object deserializeWithType(final JsonParser p, final DeserializationContext ctxt, final TypeDeserializer typeDeserializer) throws IOException {
        // In Jackson's JsonTokenId numbering, 1, 3 and 5 are START_OBJECT, START_ARRAY and
        // FIELD_NAME. Scalars and nulls therefore return null without being consumed.
        final int id = p.currentTokenId();
        // Only token ids 1, 3 and 5 are passed on to the type deserializer
        if (id != 1 && id != 3 && id != 5) {
            return null;
        }
        return typeDeserializer.deserializeTypedFromAny(p, ctxt);
    }

    @Override
    public final Boolean supportsUpdate(final DeserializationConfig config) {
        return Boolean.FALSE;
    }

}
