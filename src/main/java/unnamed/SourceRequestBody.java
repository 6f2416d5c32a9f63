/*
 * Request body that streams its content: the constructor wraps context.zone in a buffered input,
 * adopts that input's timeout and builds a StreamingBody delegate with the given length, while
 * writeTo copies from context.pendingItems into the sink.
 */
package unnamed;

public final class SourceRequestBody extends RequestBodyBase {
    public final ParseContext context = new ParseContext();

    public SourceRequestBody(long contentLength) {
        BufferedInput source = SpUnits.bufferOf((DataSource) this.context.zone);
        this.timeout = source.timeout();
        this.contentLength = contentLength;
        this.delegate = new StreamingBody(this, contentLength, source);
    }

    @Override
    public final void writeTo(SinkWriter sink) {
        BufferSink buffer = new BufferSink();
        // Reads up to 8192 bytes per round and writes whatever arrived, stopping once read returns
        // -1.
        while (((ReadableSource) this.context.pendingItems).read(buffer, 8192L) != -1L) {
            sink.write(buffer, buffer.size);
        }
    }
}
