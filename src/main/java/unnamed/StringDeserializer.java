/*
 * Jackson deserializer for String values: a JSON string token is returned as its text, an array
 * start goes to the base class's array unwrapping, and every other token goes to _parseString,
 * which applies coercion rules or reports an error. deserializeWithType follows the same path and
 * never reads the type information, so typed and untyped reads agree. The shared instance s can be
 * reused because isCachable reports true.
 */
package unnamed;

import com.fasterxml.jackson.core.JsonToken;

@RuntimeTypeAnnotation
public final class StringDeserializer extends com.fasterxml.jackson.databind.deser.std.StdScalarDeserializer {

    public static final StringDeserializer s = new StringDeserializer(String.class);

    @Override
    public final Object deserialize(com.fasterxml.jackson.core.JsonParser streamParser, com.fasterxml.jackson.databind.DeserializationContext context) throws java.io.IOException {
        if (streamParser.hasToken(JsonToken.VALUE_STRING)) {
            return streamParser.getText();
        }
        if (streamParser.hasToken(JsonToken.START_ARRAY)) {
            // The cast assumes the array unwrapping yields a String or null.
            return (String) _deserializeFromArray(streamParser, context);
        }
        return _parseString(streamParser, context, this);
    }

    @Override
    public final Object deserializeWithType(com.fasterxml.jackson.core.JsonParser streamParser, com.fasterxml.jackson.databind.DeserializationContext context, com.fasterxml.jackson.databind.jsontype.TypeDeserializer typeInfo) throws java.io.IOException {
        if (streamParser.hasToken(JsonToken.VALUE_STRING)) {
            return streamParser.getText();
        }
        if (streamParser.hasToken(JsonToken.START_ARRAY)) {
            return (String) _deserializeFromArray(streamParser, context);
        }
        // typeInfo is not consulted, so no type id is expected around a string value.
        return _parseString(streamParser, context, this);
    }

    @Override
    public final Object getEmptyValue(com.fasterxml.jackson.databind.DeserializationContext context) {
        // Empty input maps to an empty string rather than null.
        return "";
    }

    @Override
    public final boolean isCachable() {
        return true;
    }

    @Override
    public final com.fasterxml.jackson.databind.type.LogicalType logicalType() {
        // Textual places this deserializer under Jackson's coercion settings for text types.
        return com.fasterxml.jackson.databind.type.LogicalType.Textual;
    }

    public StringDeserializer(Class cls) {
        super(cls);
    }
}
