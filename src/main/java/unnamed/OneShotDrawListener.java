/*
 * On the first draw callback, takes the view out of viewRef atomically so later draws return
 * early. It then registers a layout listener on that view and posts the action to the front of the
 * main thread's queue.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.concurrent.atomic.AtomicReference;

public final class OneShotDrawListener implements ViewTreeObserver.OnDrawListener {
    public final DrawAction action;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final AtomicReference<View> viewRef;

    public OneShotDrawListener(View view, DrawAction action) {
        this.viewRef = new AtomicReference<>(view);
        this.action = action;
    }

    @Override
    public final void onDraw() {
        final View view = this.viewRef.getAndSet(null);
        if (view == null) {
            return;
        }
        view.getViewTreeObserver().addOnGlobalLayoutListener(new DrawLayoutCallback(this, view));
        this.mainHandler.postAtFrontOfQueue(this.action);
    }
}
