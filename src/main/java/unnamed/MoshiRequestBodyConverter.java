/*
 * Turns a value into a JSON request body. The Moshi adapter writes the value into a fresh
 * in-memory okio Buffer. All of that buffer's bytes are then read out and wrapped with a UTF-8
 * JSON media type.
 */
package unnamed;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonWriter;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import retrofit2.Converter;

public final class MoshiRequestBodyConverter implements Converter {
    public final JsonAdapter adapter;
    public static final MediaType MEDIA_TYPE = MediaType.get("application/json; charset=UTF-8");

    public MoshiRequestBodyConverter(JsonAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object convert(Object value) throws java.io.IOException {
        Buffer buffer = new Buffer();
        JsonWriter writer = JsonWriter.of(buffer);
        this.adapter.toJson(writer, value);
        return RequestBody.create(MEDIA_TYPE, buffer.readByteString(buffer.size()));
    }
}
