package unnamed;

import java.io.Serializable;

/**
 * Key deserializer that turns a key string into a value by handing it to the delegate as a single
 * buffered string token.
 */
final class StringBasedDeserializer extends KeyDeserializerBase implements Serializable {
    protected final ValueDeserializer<?> delegate;
    protected final Class<?> valueClass;

    public StringBasedDeserializer(Class<?> cls, ValueDeserializer<?> deserializer) {
        super(0);
        this.valueClass = cls;
        this.delegate = deserializer;
    }

    @Override
    public final Object deserializeKey(JsonParser jsonParser, String str) {
        Class<?> cls = this.valueClass;
        // A null key gives null without calling the delegate.
        if (str == null) {
            return null;
        }
        ParserConfig config = jsonParser.config;
        TokenBuffer tokenBuffer = new TokenBuffer(config, jsonParser);
        tokenBuffer.writeString(str);
        try {
            BufferedParser bufferedParser = tokenBuffer.asParser();
            // Moves onto the string token so the delegate starts at the value.
            bufferedParser.nextToken();
            Object deserialize = this.delegate.deserialize(bufferedParser, jsonParser);
            // A null result counts as an invalid key.
            if (deserialize != null) {
                return deserialize;
            }
            jsonParser.reportInvalidKey(cls, str, "not a valid representation");
            throw null;
        } catch (Exception e) {
            // Any exception from the delegate is reported as an invalid key, with its message
            // added.
            jsonParser.reportInvalidKey(cls, str, "not a valid representation: %s", e.getMessage());
            throw null;
        }
    }
}
