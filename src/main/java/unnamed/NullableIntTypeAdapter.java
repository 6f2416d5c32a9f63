/*
 * Gson adapter for integers that may be JSON null. Reading maps null to null and numbers to int;
 * writing emits null or the number's int value.
 */
package unnamed;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

public class NullableIntTypeAdapter extends TypeAdapter {
    @Override // unnamed.TypeAdapter2
    public final Object read(JsonReader reader) throws IOException {
        // The null token is consumed with nextNull, so the reader moves past it.
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return null;
        }
        // A number that is not an int surfaces as JsonSyntaxException, not NumberFormatException.
        try {
            return reader.nextInt();
        } catch (NumberFormatException e) {
            throw new JsonSyntaxException(e);
        }
    }

    @Override // unnamed.TypeAdapter2
    public final void write(JsonWriter writer, Object obj) throws IOException {
        // Accepts any Number and narrows it with intValue, so 3.9 is written as 3.
        Number n = (Number) obj;
        if (n == null) {
            writer.nullValue();
        } else {
            writer.value(n.intValue());
        }
    }
}
