/*
 * On a result, removes its key from the shared CompositionTasks task cache, marks the shared flag
 * completed, and signals idle once the cache is empty.
 */
package unnamed;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class RequestCleanupCallback implements ResultListener {
    public final byte mode;
    public final String cacheKey;
    public final AtomicBoolean completed;

    public RequestCleanupCallback(String cacheKey, AtomicBoolean completed, byte mode) {
        this.mode = mode;
        this.cacheKey = cacheKey;
        this.completed = completed;
    }

    @Override
    public final void onResult(Object result) {
        byte mode = this.mode;
        AtomicBoolean completed = this.completed;
        String cacheKey = this.cacheKey;
        // Mode 0 and every other mode take identical steps.
        switch (mode) {
            case 0: {
                HashMap tasks = CompositionTasks.taskCache;
                tasks.remove(cacheKey);
                completed.set(true);
                // Removing a key that is already absent does no harm, so a repeated result still
                // sets the flag and may signal idle again when the cache is empty.
                if (tasks.size() == 0) {
                    CompositionTasks.notifyIdle();
                }
                return;
            }
            default: {
                HashMap tasks = CompositionTasks.taskCache;
                tasks.remove(cacheKey);
                completed.set(true);
                if (tasks.size() == 0) {
                    CompositionTasks.notifyIdle();
                }
                return;
            }
        }
    }
}
