/*
 * Adapts an android.net.http UploadDataSink to the org.chromium.net UploadDataSink type by
 * forwarding each overridden callback, with the same arguments, to the wrapped sink. It holds no
 * state besides that delegate.
 */
package unnamed;

import org.chromium.net.UploadDataSink;

public final class WrappedUploadDataSink extends UploadDataSink {
    public final android.net.http.UploadDataSink delegate;

    public WrappedUploadDataSink(android.net.http.UploadDataSink delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onReadError(Exception exc) {
        this.delegate.onReadError(exc);
    }

    @Override
    public final void onReadSucceeded(boolean z) {
        this.delegate.onReadSucceeded(z);
    }

    @Override
    public final void onRewindError(Exception exc) {
        this.delegate.onRewindError(exc);
    }

    @Override
    public final void onRewindSucceeded() {
        this.delegate.onRewindSucceeded();
    }
}
