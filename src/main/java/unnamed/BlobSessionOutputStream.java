/*
 * Output stream over a blob store session's file descriptor that commits the session on close.
 * close first closes the descriptor stream, then commitAndClose commits once, blocks for the
 * status code, closes the session, and raises IOException unless the status is 0.
 */
package unnamed;

import android.app.blob.BlobStoreManager;
import android.os.ParcelFileDescriptor;

import java.io.IOException;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;

public final class BlobSessionOutputStream extends ParcelFileDescriptor.AutoCloseOutputStream {
    public final BlobStoreManager.Session mSession;
    public boolean mClosed;

    public BlobSessionOutputStream(ParcelFileDescriptor pfd,
                            BlobStoreManager.Session session) {
        super(pfd);
        mClosed = false;
        mSession = session;
    }

    @Override
    public final void close() throws IOException {
        try {
            super.close();
        } finally {
            // Runs even when super.close throws, so the commit and the session close are still
            // attempted.
            commitAndClose();
        }
    }

    public final void commitAndClose() throws IOException {
        // Starts at -1 so that any caught exception leaves a nonzero result and ends in
        // IOException with that exception as cause.
        int result = -1;
        Exception exception = null;
        try {
            if (!mClosed) {
                // Set before committing, so a later call skips the commit and counts as success
                // with result 0.
                mClosed = true;
                final CompletableFuture<Integer> result1 = new CompletableFuture<>();
                // The callback completes the future with the status code on the thread that
                // delivers it, and get blocks until then.
                mSession.commit(com.google.common.util.concurrent.MoreExecutors.directExecutor(), result1::complete);
                result = result1.get();
            } else {
                result = 0;
            }
        } catch (InterruptedException | RuntimeException | ExecutionException e) {
            exception = e;
        }
        // The session is closed whether or not the commit succeeded.
        try (BlobStoreManager.Session session = mSession) {
            if (result != 0) {
                throw new IOException("Commit operation failed", exception);
            }
        }
    }
}
