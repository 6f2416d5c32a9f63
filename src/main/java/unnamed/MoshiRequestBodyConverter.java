package unnamed;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonWriter;

public final class MoshiRequestBodyConverter implements BodyConverter {
    public final JsonAdapter adapter;
    public static final MediaTypeConstants MEDIA_TYPE = MediaTypes.parse("application/json; charset=UTF-8");

    public MoshiRequestBodyConverter(JsonAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object convert(Object value) {
        BufferSink buffer = new BufferSink();
        JsonWriter writer = JsonWriter.of(buffer);
        this.adapter.toJson(writer, value);
        // Wraps every byte the adapter wrote (buffer.size of them) in a body tagged with the
        // shared UTF-8 JSON media type.
        return new ContentBody(MEDIA_TYPE, buffer.readByteString(buffer.size));
    }
}
