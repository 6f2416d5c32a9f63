package unnamed;

import java.util.HashMap;

public final class DelayedWorkTracker {
    public static final String TAG = androidx.work.Logger.tagWithPrefix("DelayedWorkTracker");
    public final WorkScheduler workScheduler;
    public final Clock3 clock;
    public final HashMap pendingWork;

    /**
     * The TaggedValueHolder argument is not stored, and every tracker starts with an empty
     * pendingWork map.
     */
    public DelayedWorkTracker(WorkScheduler workScheduler, Clock3 clock, TaggedValueHolder taggedValueHolder) {
        this.workScheduler = workScheduler;
        this.clock = clock;
        pendingWork = new HashMap<>();
    }
}
