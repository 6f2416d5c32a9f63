/*
 * A Gson adapter that writes a Locale as its underscore-joined string and parses that form back
 * into a Locale.
 */
package unnamed;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

import java.util.Locale;
import java.util.StringTokenizer;

public class LocaleTypeAdapter extends TypeAdapter {
    @Override
    public final Object read(JsonReader in) throws IOException {
        String country = null;
        // Token kind 9 marks a null value
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        // Splits on underscores. For example, en_US_POSIX gives language en, country US and
        // variant POSIX, while en alone uses the one-argument constructor.
        StringTokenizer tokenizer = new StringTokenizer(in.nextString(), "_");
        String language = tokenizer.hasMoreElements() ? tokenizer.nextToken() : null;
        if (tokenizer.hasMoreElements()) {
            country = tokenizer.nextToken();
        }
        String variant = tokenizer.hasMoreElements() ? tokenizer.nextToken() : null;
        return (country == null && variant == null) ? new Locale(language) : variant == null ? new Locale(language, country) : new Locale(language, country, variant);
    }

    @Override
    public final void write(JsonWriter out, Object o) throws IOException {
        Locale value = (Locale) o;
        // A null locale is written as JSON null, and read turns that back into null.
        out.value(value == null ? null : value.toString());
    }
}
