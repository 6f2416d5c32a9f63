package unnamed;

import android.os.Bundle;

/**
 * The measurement context deferred analytics tasks (DeferredCall3, DeferredEventTask) call back into.
 */
public abstract class AnalyticsContext {
    public abstract void prepare(TrackedEvent event);

    public abstract void dispatch(TrackedEvent event, long duration, boolean active);

    public abstract void logEvent(String category, String action, long startTime, long duration, Bundle params, boolean isInternal, boolean isSilent, boolean isForeground);
}
