/*
 * Wraps a byte source and, after every read, reports the running total, the owner's content length
 * and an end flag to the owner's listener.
 */
package unnamed;

public final class CountingSource extends ForwardingSource {
    public final ProgressBody owner;
    public long bytesRead = 0;

    public CountingSource(ProgressBody owner, ByteSource source) {
        super(source);
        this.owner = owner;
    }

    public final long read(okio.Buffer sink, long byteCount) {
        long read = super.read(sink, byteCount);
        long counted = 0L;
        // End of stream (-1) adds nothing, so reads of 8192, then 100, then -1 report 8192, 8292
        // and 8292, the last with the flag set.
        if (read != -1L) {
            counted = read;
        }

        long total = this.bytesRead + counted;
        this.bytesRead = total;
        ProgressBody owner = this.owner;
        owner.listener.onProgress(total, owner.delegate.contentLength(), read == -1L);
        return read;
    }
}
