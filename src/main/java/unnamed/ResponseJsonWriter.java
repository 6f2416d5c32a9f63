/*
 * Serializes a response as one JSON object holding statusCode, body, an optional bodyLength and
 * headers, in that order.
 */
package unnamed;

public final class ResponseJsonWriter extends HttpPayload implements JsonStreamable {
    public int statusCode;

    @Override
    public final void toStream(JsonStreamWriter jsonWriter) {
        jsonWriter.beginObject();
        jsonWriter.name("statusCode");
        jsonWriter.writeNumber(this.statusCode);
        jsonWriter.name("body");
        jsonWriter.writeValue(this.body);
        long length = this.bodyLength;
        // A negative length leaves bodyLength out, so a length of 0 is written but -1 is not.
        if (length >= 0) {
            jsonWriter.name("bodyLength");
            jsonWriter.writeNumber(length);
        }
        jsonWriter.name("headers");
        jsonWriter.writeObject(this.headers, true);
        jsonWriter.endObject();
    }
}
