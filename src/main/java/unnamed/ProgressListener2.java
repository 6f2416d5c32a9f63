/*
 * Callback that receives a progress value together with the bytes read so far and the total
 * content length.
 */
package unnamed;

public interface ProgressListener2 {
    void onProgress(float progress, long bytesRead, long contentLength);
}
