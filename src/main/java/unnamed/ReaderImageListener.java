/*
 * Forwards ImageReader availability events to an executor as a task built from the owner and
 * callback, unless the owner is closed.
 */
package unnamed;

import android.media.ImageReader;

import java.util.concurrent.Executor;

public final class ReaderImageListener implements ImageReader.OnImageAvailableListener {

    public final EventWrapper owner;
    public final Executor executor;
    public final Handler2 callback;

    public ReaderImageListener(EventWrapper eventWrapper, Executor executor, Handler2 handler2) {
        this.owner = eventWrapper;
        this.executor = executor;
        this.callback = handler2;
    }

    @Override  // android.media.ImageReader$OnImageAvailableListener
    public final void onImageAvailable(ImageReader imageReader) {
        EventWrapper owner = this.owner;
        Executor executor = this.executor;
        Handler2 handler2 = this.callback;
        // Checks closed and submits the task under the owner's lock, so once another holder of
        // that lock sets closed, no new task is queued.
        synchronized (owner.lock) {
            if (owner.closed) {
                return;
            }
            executor.execute(new TaskRunnable4(owner, handler2, (byte) 3));
        }
    }
}
