/*
 * Each of the four listener callbacks atomically takes the resource out of the shared
 * AtomicReference and closes it if one was still there. Because the reference is cleared before
 * close runs, a later callback, or any other holder of the same AtomicReference, finds null and
 * does nothing. A Throwable from close is rethrown unchecked.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Closes the resource held in an AtomicReference at most once, on whichever callback comes first.
 */
public final class ReleaseOnce implements PlaybackListener {
    public final AtomicReference resource;

    public ReleaseOnce(AtomicReference resource) {
        this.resource = resource;
    }

    @Override
    public final void onCueDispatched(EventContext context, long time, EventData event) {
        try {
            // getAndSet swaps in null in one atomic step, so callbacks racing on different threads
            // cannot both get the resource.
            ReleasableResource held = (ReleasableResource) this.resource.getAndSet(null);
            if (held != null) {
                held.close();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void onMetadata(EventContext context, long time, EventState event) {
        try {
            ReleasableResource held = (ReleasableResource) this.resource.getAndSet(null);
            if (held != null) {
                held.close();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void onCueRemoved(EventContext context, long time, EventData event) {
        try {
            ReleasableResource held = (ReleasableResource) this.resource.getAndSet(null);
            if (held != null) {
                held.close();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void onTrackSelected(EventRecord record) {
        try {
            // A null record throws NullPointerException here, before the resource is touched.
            record.getClass();
            ReleasableResource held = (ReleasableResource) this.resource.getAndSet(null);
            if (held != null) {
                held.close();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows the checked exception of close() without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The RuntimeException return type lets callers write throw sneakyThrow(...), but the
        // method never returns normally.
        throw (T) thrown;
    }
}
