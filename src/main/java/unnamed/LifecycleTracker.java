/*
 * Activity callbacks that lower ProcessLifecycle's shared counters. A pause lowers resumedCount,
 * and when it reaches zero, stopRunnable is posted after a delay. A stop lowers startedCount and
 * sends ON_STOP on the registry once it reaches zero. Before each activity is created, a
 * PostLifecycleTracker is registered on it, and that tracker does the matching increments.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;

import android.app.Activity;
import android.app.Fragment;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;

public final class LifecycleTracker extends ActivityLifecycleAdapter
{
    final ProcessLifecycle owner;

    public LifecycleTracker(ProcessLifecycle owner)
    {
        super();
        this.owner = owner;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle)
    {
        activity.getClass();
        // On API 29 and above nothing more is done here. Below that, owner.pendingValue is copied
        // into the report fragment found by its tag.
        if (Build.VERSION.SDK_INT >= 29)
            return;
        int marker = ReportDispatchFragment.initMarker;
        Fragment fragment = activity.getFragmentManager()
                .findFragmentByTag("androidx.lifecycle.LifecycleDispatcher.report_fragment_tag");
        // Throws NullPointerException if no fragment carries the report tag.
        fragment.getClass();
        ((ReportDispatchFragment) fragment).value = owner.pendingValue;
    }

    @Override
    public void onActivityPaused(Activity activity)
    {
        activity.getClass();
        ProcessLifecycle lifecycle = owner;
        int resumed = lifecycle.resumedCount - 1;
        lifecycle.resumedCount = resumed;
        // Only the pause that brings the count to zero schedules the stop. With two resumed
        // activities, the first pause only lowers the count from 2 to 1.
        if (resumed == 0)
        {
            Handler handler = lifecycle.handler;
            handler.getClass();
            // The stop work is deferred by 700 ms rather than run immediately.
            handler.postDelayed(lifecycle.stopRunnable, 700L);
        }
    }

    @Override
    public void onActivityPreCreated(Activity activity, Bundle bundle)
    {
        activity.getClass();
        LifecycleHelper.registerPost(activity, new PostLifecycleTracker(owner));
    }

    @Override
    public void onActivityStopped(Activity activity)
    {
        activity.getClass();
        ProcessLifecycle lifecycle = owner;
        int started = lifecycle.startedCount - 1;
        lifecycle.startedCount = started;
        // stopSent records that ON_STOP went out. PostLifecycleTracker dispatches ON_START only
        // when this flag is set.
        if (started == 0 && lifecycle.shouldDispatch)
        {
            lifecycle.registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
            lifecycle.stopSent = true;
        }
    }
}
