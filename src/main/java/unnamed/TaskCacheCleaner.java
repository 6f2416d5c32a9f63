/*
 * Completion listener for an entry in CompositionTaskCache.tasks. kind 0 receives a
 * CompositionResult and any other kind a Throwable. Both paths remove key from the cache, set done
 * to true, and call CompositionTaskCache.notifyIdle once no tasks remain. Success and failure
 * therefore clean up the same way, and the received value is never used.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class TaskCacheCleaner implements ResultListener {

    public final byte kind;
    public final String key;
    public final AtomicBoolean done;

    public TaskCacheCleaner(String key, AtomicBoolean atomicBoolean, byte kind) {
        this.kind = kind;
        this.key = key;
        this.done = atomicBoolean;
    }

    @Override
    public final void onResult(Object obj) {
        byte kind = this.kind;
        AtomicBoolean atomicBoolean = this.done;
        String str = this.key;
        switch (kind) {
            case 0:
                CompositionResult composition = (CompositionResult) obj;
                CompositionTaskCache.tasks.remove(str);
                atomicBoolean.set(true);
                // The emptiness check comes after the removal, so the call that removes the last
                // task is the one that triggers notifyIdle.
                if (CompositionTaskCache.tasks.size() == 0) {
                    CompositionTaskCache.notifyIdle();
                    return;
                }
                return;
            default:
                Throwable error = (Throwable) obj;
                CompositionTaskCache.tasks.remove(str);
                atomicBoolean.set(true);
                if (CompositionTaskCache.tasks.size() == 0) {
                    CompositionTaskCache.notifyIdle();
                    return;
                }
                return;
        }
    }
}
