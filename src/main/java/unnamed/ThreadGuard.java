/*
 * Caches the main looper's thread in MainThread.thread on the first call and compares the current
 * thread with it. On the main thread, a non-empty pending set makes IteratorErrors.fromNext build
 * the exception that is thrown. Off the main thread, StateErrors.fail is called.
 */
package unnamed;

import android.os.Looper;

import java.util.HashSet;
import java.util.Iterator;

/**
 * Checks that it is called on the main thread while nothing is pending.
 */
 public final class ThreadGuard {
    public final HashSet pending = new HashSet<>();

    
    public final void assertNoPending() {
        if (MainThread.thread == null) {
            MainThread.thread = Looper.getMainLooper().getThread();
        }
        if (Thread.currentThread() == MainThread.thread) {
            Iterator iterator = pending.iterator();
            if (iterator.hasNext()) {
                throw IteratorErrors.fromNext(iterator);
            }
            return;
        }
        StateErrors.fail("Must be called on the Main thread.");
    }
}
