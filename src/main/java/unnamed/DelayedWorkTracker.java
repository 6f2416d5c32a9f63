package unnamed;

import androidx.work.Clock;
import androidx.work.RunnableScheduler;
import androidx.work.impl.Scheduler;
import java.util.HashMap;

public final class DelayedWorkTracker {
    public static final String TAG = androidx.work.Logger.tagWithPrefix("DelayedWorkTracker");
    public final Scheduler workScheduler;
    public final Clock clock;
    public final HashMap pendingWork;

    /**
     * The RunnableScheduler argument is not stored, and every tracker starts with an empty
     * pendingWork map.
     */
    public DelayedWorkTracker(Scheduler workScheduler, Clock clock, RunnableScheduler taggedValueHolder) {
        this.workScheduler = workScheduler;
        this.clock = clock;
        pendingWork = new HashMap<>();
    }
}
