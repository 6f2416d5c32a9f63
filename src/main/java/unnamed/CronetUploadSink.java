/*
 * Holds a single HTTP connection together with the request host that supplies the upload body, on
 * top of the executor and callback handling in UploadSinkBase. When an upload fails, the error is
 * not rethrown here but reported to that host.
 */
package unnamed;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.nio.channels.WritableByteChannel;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public final class CronetUploadSink extends UploadSinkBase {
    public final HttpURLConnection connection;
    public final UrlRequestHost uploadProvider;
    public WritableByteChannel channel;
    public OutputStream outputStream;
    /**
     * Starts false when the sink is created.
     */
    public final AtomicBoolean closed = new AtomicBoolean(false);

    public CronetUploadSink(
            UrlRequestHost uploadProvider,
            Executor executor,
            SerialExecutor serialExecutor,
            HttpURLConnection connection,
            SinkCallback callback) {
        super(executor, serialExecutor, callback);
        this.uploadProvider = uploadProvider;
        this.connection = connection;
    }

    @Override
    public final void handleUploadError(Exception error) {
        UrlRequestHost provider = this.uploadProvider;
        // The original exception is kept as the cause, so its stack trace stays available to
        // whoever handles the failure.
        provider.failWith(new CalledByNativeException("Exception received from UploadDataProvider", error));
    }
}
