package unnamed;

/**
 * Told of read progress: bytes so far, total length, and whether the stream ended.
 */
public interface ProgressListener {
    void onProgress(long bytesRead, long contentLength, boolean done);
}
