/*
 * A future step with two behaviours, chosen by mode. Mode 0 takes a Uri and restores that file
 * from its .bak sibling through the channel's FileStore. Any other mode returns the channel's
 * pending future, read while holding the channel's lock.
 */
package unnamed;

import com.google.common.util.concurrent.Futures;

import com.google.common.util.concurrent.AsyncFunction;

import com.google.common.util.concurrent.ListenableFuture;

import android.net.Uri;

import java.io.IOException;

public final class BackupCopier implements AsyncFunction {
    public final byte mode;
    public final Channel2 storage;

    public BackupCopier(Channel2 state, byte b) {
        mode = b;
        this.storage = state;
    }

    @Override // unnamed.DownloadStage
    public final ListenableFuture apply(Object obj) {
        byte b = mode;
        Channel2 channel = storage;
        switch (b) {
            case 0:
                Uri sourceUri = (Uri) obj;
                // The backup sits beside the source with .bak added to the path, e.g.
                // /files/data.pb becomes /files/data.pb.bak; a null path becomes the text null
                // followed by .bak.
                Uri backupUri = sourceUri.buildUpon().path(String.valueOf(sourceUri.getPath()).concat(".bak")).build();
                try {
                    FileStore fileSystem = channel.fileStore;
                    // A missing backup is not an error and the step completes with nothing copied.
                    // Otherwise the backup overwrites the source, and an IOException is returned
                    // as a failed future instead of being thrown.
                    if (!fileSystem.exists(backupUri)) {
                        return ImmediateFuture.VOID;
                    }
                    fileSystem.copy(backupUri, sourceUri);
                    return ImmediateFuture.VOID;
                } catch (IOException e) {
                    return Futures.immediateFailedFuture(e);
                }

            default:
                Object lock = channel.lock;
                synchronized (lock) {
                    return (ListenableFuture) channel.pending;
                }
        }
    }
}
