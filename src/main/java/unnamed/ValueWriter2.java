/*
 * Serializes its string value as a one-member JSON object through JsonStreamWriter; a single
 * ValueCodec is created once at class load.
 */
package unnamed;

public final class ValueWriter2 implements StreamWritable {
    public static final ValueCodec WRITER;
    public final String value;

    public ValueWriter2(String value) {
        this.value = value;
    }

    @Override
    public final void toStream(JsonStreamWriter writer) {
        writer.beginObject();
        writer.name("");
        writer.value(this.value);
        writer.endObject();
    }

    static {
        WRITER = new ValueCodec();
    }
}
