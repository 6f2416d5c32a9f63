/*
 * Holds a Cronet provider and passes each platform upload call to it. Reads and rewinds reach the
 * delegate through a sink wrapper built around the platform's sink.
 */
package unnamed;

import android.net.http.UploadDataProvider;
import android.net.http.UploadDataSink;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Objects;

/**
 * Adapts a <code>Cronet</code> {@link org.chromium.net.UploadDataProvider} to an
 * {@link android.net.http.UploadDataProvider}.
 */
public final class CronetUploadProviderAdapter extends UploadDataProvider {
    /**
     * Receives every call, including close and getLength, without changes.
     */
    public final org.chromium.net.UploadDataProvider mDelegate;

    public CronetUploadProviderAdapter(final org.chromium.net.UploadDataProvider delegate) {
        // Fails at construction rather than on the first upload call.
        Objects.requireNonNull(delegate, "Invalid UploadDataProvider.");
        this.mDelegate = delegate;
    }

    @Override
    public final void close() throws IOException {
        mDelegate.close();
    }

    @Override
    public final long getLength() throws IOException {
        return mDelegate.getLength();
    }

    @Override
    public final void read(final UploadDataSink uploadDataSink, final ByteBuffer byteBuffer) throws IOException {
        // A fresh WrappedUploadDataSink is built on each read and rewind, so no sink outlives the
        // call that supplied it, and the delegate only ever sees the wrapper.
        final WrappedUploadDataSink wrappedSink = new WrappedUploadDataSink(uploadDataSink);
        mDelegate.read(wrappedSink, byteBuffer);
    }

    @Override
    public final void rewind(final UploadDataSink uploadDataSink) throws IOException {
        final WrappedUploadDataSink wrappedSink = new WrappedUploadDataSink(uploadDataSink);
        mDelegate.rewind(wrappedSink);
    }
}
