/*
 * Converts JSON numbers to and from boxed byte values for Gson; a JSON null reads as null, and a
 * null value is written as a JSON null.
 */
package unnamed;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

public class ByteTypeAdapter extends TypeAdapter {
    @Override // unnamed.TypeAdapter2
    public final Object read(JsonReader reader) throws IOException {
        // token 9 marks a null value
        if (reader.peek() != JsonToken.NULL) {
            try {
                int value = reader.nextInt();
                // Both signed and unsigned byte values pass this check, from -128 to 255; anything
                // outside them would lose bits in the cast.
                if (value > 255 || value < -128) {
                    throw new JsonSyntaxException("Lossy conversion from " + value + " to byte; at path " + reader.getPreviousPath());
                }
                // The cast wraps values above 127, so 200 is returned as -56.
                return Byte.valueOf((byte) value);
            } catch (NumberFormatException e) {
                // nextInt throws NumberFormatException for text or numbers that are not exact
                // ints, such as 1.5; here it surfaces as a JSON syntax error.
                throw new JsonSyntaxException(e);
            }
        }
        reader.nextNull();
        return null;
    }

    @Override // unnamed.TypeAdapter2
    public final void write(JsonWriter writer, Object value) throws IOException {
        Number number = (Number) value;
        if (number == null) {
            writer.nullValue();
        } else {
            // byteValue keeps only the low 8 bits, so 300 is written as 44.
            writer.value(number.byteValue());
        }
    }
}
