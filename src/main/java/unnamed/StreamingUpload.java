/*
 * Holds everything for one streamed upload: an input stream with its declared size, a content
 * type, an output stream factory and a progress listener. All fields are final and set once by the
 * constructor. Getters expose every field except the content type.
 */
package unnamed;

import java.io.InputStream;

public class StreamingUpload {
    private final String contentType;
    private final InputStream data;
    private final long dataSize;
    private final OutputStreamFactory outputStreamFactory;
    private final ProgressListener listener;


    public StreamingUpload(final String contentType, final InputStream data, final long dataSize, final OutputStreamFactory outputStreamFactory, final ProgressListener listener) {
        this.contentType = contentType;
        this.data = data;
        this.dataSize = dataSize;
        this.outputStreamFactory = outputStreamFactory;
        this.listener = listener;
    }


    public final InputStream getData() {
        return this.data;
    }

    public final long getDataSize() {
        return this.dataSize;
    }

    public final ProgressListener getListener() {
        return this.listener;
    }


    public final OutputStreamFactory getOutputStreamFactory() {
        return this.outputStreamFactory;
    }


    /**
     * Receives progress as a current amount out of a total, such as bytes sent against the
     * declared data size.
     */
    public interface ProgressListener {
        void onProgress(final long current, final long total);
    }
}
