/*
 * Gson adapter for Boolean values: read accepts a JSON boolean or null, and write emits the
 * value's text through the string form of JsonWriter.value.
 */
package unnamed;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

public class BooleanTypeAdapter extends TypeAdapter {
    @Override
    public final Object read(JsonReader reader) throws IOException {
        if (reader.peek() != JsonToken.NULL) {
            return Boolean.valueOf(reader.nextBoolean());
        }
        // The null token must be consumed so the reader moves past it.
        reader.nextNull();
        return null;
    }

    @Override
    public final void write(JsonWriter writer, Object obj) throws IOException {
        Boolean bool = (Boolean) obj;
        writer.value(bool == null ? "null" : bool.toString());
    }
}
