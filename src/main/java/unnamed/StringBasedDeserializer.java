/*
 * Key deserializer that reuses a value deserializer for map keys: the key text is written as a
 * single JSON string into a TokenBuffer and read back through the delegate.
 */
package unnamed;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.util.TokenBuffer;
import java.io.Serializable;

final class StringBasedDeserializer extends com.fasterxml.jackson.databind.KeyDeserializer implements Serializable {
    protected final JsonDeserializer<?> delegate;
    protected final Class<?> valueClass;

    public StringBasedDeserializer(Class<?> cls, JsonDeserializer<?> deserializer) {
        super();
        this.valueClass = cls;
        this.delegate = deserializer;
    }

    @Override
    public final Object deserializeKey(String str, DeserializationContext jsonParser) throws java.io.IOException {
        Class<?> cls = this.valueClass;
        // A null key gives a null result without calling the delegate.
        if (str == null) {
            return null;
        }
        JsonParser config = jsonParser.getParser();
        TokenBuffer tokenBuffer = new TokenBuffer(config, jsonParser);
        tokenBuffer.writeString(str);
        try {
            JsonParser bufferedParser = tokenBuffer.asParser();
            // Moves the buffered parser onto the string token, because the delegate reads from the
            // current token.
            bufferedParser.nextToken();
            Object deserialize = this.delegate.deserialize(bufferedParser, jsonParser);
            if (deserialize != null) {
                return deserialize;
            }
            // A null from the delegate is reported as an invalid key for valueClass, as is any
            // exception, whose message goes into the report.
            jsonParser.handleWeirdKey(cls, str, "not a valid representation");
            throw null;
        } catch (Exception e) {
            jsonParser.handleWeirdKey(cls, str, "not a valid representation: %s", e.getMessage());
            throw null;
        }
    }
}
