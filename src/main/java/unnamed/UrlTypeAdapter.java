/*
 * A Gson adapter that reads and writes java.net.URL values as JSON strings. Reading treats a JSON
 * null and the literal string "null" alike as a null URL. A string that cannot be parsed is
 * reported to DebugLog with the reader's previous path and also yields null, so bad input never
 * stops deserialization. Writing emits the URL's external form, or a JSON null for a null value.
 */
package unnamed;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

import java.net.MalformedURLException;
import java.net.URL;

public class UrlTypeAdapter extends TypeAdapter {

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        // Token 9 marks a JSON null.
        if (jsonReader.peek() == JsonToken.NULL) {
            // The null token has to be consumed, or the reader stays on it and the next read
            // fails.
            jsonReader.nextNull();
            return null;
        }
        String stringValue = jsonReader.nextString();
        if (stringValue.equals("null")) {
            return null;
        }
        try {
            return new URL(stringValue);
        } catch (MalformedURLException e) {
            // getPreviousPath points at the value just read, which places the bad string inside
            // the document.
            DebugLog.report(StringConcat.concat("Failed parsing '", stringValue, "' as URL; at path "), jsonReader.getPreviousPath(), e);
            return null;
        }
    }

    @Override
    public final void write(JsonWriter out, Object value) throws IOException {
        // value(null) writes a JSON null, which round-trips through read as null.
        out.value(value == null ? null : ((URL) value).toExternalForm());
    }
}
