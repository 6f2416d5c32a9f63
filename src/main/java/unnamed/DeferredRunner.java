/*
 * Queues deferred actions in a list and, when drainPending is called, marks the runner done and
 * runs each queued action once while holding a shared lock.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.Executor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeferredRunner {
    public boolean done;
    public final Executor executor;
    public final Object lock;
    public final ArrayList pending;

    public DeferredRunner(Executor executor, ReportAction reportAction) {
        this.executor = executor;
        this.lock = new Object();
        this.pending = new ArrayList<>();
    }

    /**
     * Actions run in insertion order while lock is held, so no other code synchronized on it can
     * change pending meanwhile. If an action throws, the list is not cleared.
     */
    public final void drainPending() {
        synchronized (this.lock) {
            this.done = true;
            Iterator<Function0> it = this.pending.iterator();
            while (it.hasNext()) {
                it.next().invoke();
            }
            this.pending.clear();
            Unit unit = Unit.INSTANCE;
        }
    }
}
