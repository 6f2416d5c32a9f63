/*
 * Gson type adapter that reads JSON strings into StringBuilder objects and writes them back as
 * strings, passing JSON null through in both directions.
 */
package unnamed;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

public class StringBuilderTypeAdapter extends TypeAdapter {
   @Override
   public final Object read(JsonReader reader) throws IOException {
      // 9 is the null token.
      if (reader.peek() == JsonToken.NULL) {
         reader.nextNull();
         return null;
      } else {
         // nextString also accepts a number token and returns its text, so 12 becomes a builder
         // holding "12".
         return new StringBuilder(reader.nextString());
      }
   }

   @Override
   public final void write(JsonWriter writer, Object value) throws IOException {
      StringBuilder builder = (StringBuilder)value;
      String text;
      if (builder == null) {
         text = null;
      } else {
         text = builder.toString();
      }

      writer.value(text);
   }
}
