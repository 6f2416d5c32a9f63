/*
 * Captures the arguments of one event-logging call so the call can be made later by whatever runs
 * this Runnable. run forwards every stored value, unchanged, to owner.logEvent, in the same order
 * as the constructor except that owner comes first there.
 */
package unnamed;

import android.os.Bundle;

public final class DeferredEventTask implements Runnable {
    public final String category;
    public final String action;
    public final long startTime;
    public final long duration;
    public final Bundle params;
    public final boolean isInternal;
    public final boolean isSilent;
    public final boolean isForeground;
    public final AnalyticsContext owner;

    public DeferredEventTask(AnalyticsContext owner, String category, String action, long startTime, long duration, Bundle params, boolean isInternal, boolean isSilent, boolean isForeground) {
        this.category = category;
        this.action = action;
        this.startTime = startTime;
        this.duration = duration;
        this.params = params;
        this.isInternal = isInternal;
        this.isSilent = isSilent;
        this.isForeground = isForeground;
        this.owner = owner;
    }

    @Override
    public final void run() {
        boolean isSilent = this.isSilent;
        boolean isForeground = this.isForeground;
        // params is stored as a reference, so changes made to that Bundle after construction and
        // before run reach logEvent.
        this.owner.logEvent(this.category, this.action, this.startTime, this.duration, this.params, this.isInternal, isSilent, isForeground);
    }
}
