/*
 * Post-callback partner of LifecycleTracker, registered on each activity before it is created.
 * After a resume, it delegates to owner.onPostResumed(). After a start, it raises startedCount and
 * resends ON_START when the first activity starts after a stop was sent.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;

import android.app.Activity;

public final class PostLifecycleTracker extends ActivityLifecycleAdapter
{
    final ProcessLifecycle owner;

    public PostLifecycleTracker(ProcessLifecycle owner)
    {
        super();
        this.owner = owner;
    }

    @Override
    public void onActivityPostResumed(Activity activity)
    {
        activity.getClass();
        owner.onPostResumed();
    }

    @Override
    public void onActivityPostStarted(Activity activity)
    {
        activity.getClass();
        ProcessLifecycle lifecycle = owner;
        int started = lifecycle.startedCount + 1;
        lifecycle.startedCount = started;
        // For example, 0 to 1 with stopSent set dispatches ON_START and clears the flag, while 1
        // to 2 does nothing.
        if (started == 1 && lifecycle.stopSent)
        {
            lifecycle.registry.handleLifecycleEvent(Lifecycle.Event.ON_START);
            lifecycle.stopSent = false;
        }
    }
}
