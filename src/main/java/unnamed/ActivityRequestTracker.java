/*
 * Tracks image loads for an Activity taken from the host wrapper, keyed by DrawableHolder, so each
 * load can later be cancelled. load records a TrackedTarget in the requests map and then starts
 * the request on an immediate executor. clear removes that entry and, only when one was present,
 * asks Glide to clear the target.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;

import java.util.HashMap;

public final class ActivityRequestTracker extends ImageLoadHook {
    public final ObjectWrapper host;
    public final HashMap requests;

    public ActivityRequestTracker(ObjectWrapper host) {
        requests = new HashMap(2);
        this.host = host;
    }

    @Override
    public final void clear(DrawableHolder drawableHolder) {
        // A holder that was never loaded, or was already cleared, finds nothing here, so clear
        // does nothing for it.
        ImageTarget target = (ImageTarget)requests.remove(drawableHolder);
        if (target != null) {
            Activity activity = (Activity) host.value;
            Handler handler = MainThread.HANDLER;
            activity.getClass();
            // a destroyed or finishing activity has no request to clear
            if (!activity.isDestroyed() && !activity.isFinishing()) com.bumptech.glide.a.b(activity).c(activity).k(target);
        }
    }

    @Override
    public final void load(DrawableHolder holder) {
        TrackedTarget listener = new TrackedTarget(this, holder);

        // Recorded before the request starts so that a clear for the same holder can find it. A
        // second load for the same holder replaces the earlier target, and only the newer one can
        // then be cleared.
        requests.put(holder, listener);
        Activity activity = (Activity) host.value;
        ImageRequest request = com.bumptech.glide.a.d(activity).p(holder.source);
        request.getClass();
        request.into(listener, null, request, ImmediateExecutor.INSTANCE);
    }
}
