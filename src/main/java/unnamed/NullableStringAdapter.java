/*
 * Reads JSON values into Strings for Gson and writes Strings back.
 */
package unnamed;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

public class NullableStringAdapter extends TypeAdapter {
    @Override // unnamed.TypeAdapter2
    public final Object read(JsonReader input) throws IOException {
        JsonToken peekToken = input.peek();
        if (peekToken == JsonToken.NULL) {
            input.nextNull();
            return null;
        }
        // Booleans become the text true or false; any other token is left to nextString, which
        // also accepts numbers.
        if (peekToken == JsonToken.BOOLEAN) {
            return Boolean.toString(input.nextBoolean());
        }
        return input.nextString();
    }

    @Override // unnamed.TypeAdapter2
    public final void write(JsonWriter output, Object obj) throws IOException {
        String value = (String) obj;
        // JsonWriter writes a null value as JSON null.
        output.value(value);
    }
}
