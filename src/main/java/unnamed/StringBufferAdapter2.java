/*
 * Converts StringBuffer values to and from JSON strings for Gson, mapping a JSON null to a null
 * buffer and back.
 */
package unnamed;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

public class StringBufferAdapter2 extends TypeAdapter {

	@Override
	public final Object read(JsonReader in) throws IOException {
		// token 9 is a JSON null
		if(in.peek() == JsonToken.NULL) {
			// The null token must be consumed, or the reader would still be on it for the next
			// read.
			in.nextNull();
			return null;
		}
		return new StringBuffer(in.nextString());
	}

	@Override
	public final void write(JsonWriter out, Object value) throws IOException {
		StringBuffer buffer = (StringBuffer)value;
		out.value(buffer == null?null:buffer.toString());
	}
}
