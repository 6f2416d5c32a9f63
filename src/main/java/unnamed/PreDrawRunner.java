/*
 * One-shot pre-draw hook: on the first pre-draw of the view it unregisters itself and schedules
 * two runnables on the main thread's looper.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.concurrent.atomic.AtomicReference;

public final class PreDrawRunner implements ViewTreeObserver.OnPreDrawListener {
    public final Runnable firstAction;
    public final Handler handler;
    public final Runnable secondAction;
    public final AtomicReference viewRef;

    public PreDrawRunner(View view, Runnable firstAction, Runnable secondAction) {
        this.handler = new Handler(Looper.getMainLooper());
        this.viewRef = new AtomicReference(view);
        this.firstAction = firstAction;
        this.secondAction = secondAction;
    }

    @Override // android.view.ViewTreeObserver.OnPreDrawListener
    public final boolean onPreDraw() {
        AtomicReference atomicReference = this.viewRef;
        // getAndSet(null) lets only the first call proceed, even if the callback fires again
        // before removal takes effect.
        View view = (View) atomicReference.getAndSet(null);
        if (view == null) {
            return true;
        }
        view.getViewTreeObserver().removeOnPreDrawListener(this);
        this.handler.post(this.firstAction);
        // Posting at the front of the queue makes secondAction run before firstAction; returning
        // true lets the frame draw.
        this.handler.postAtFrontOfQueue(this.secondAction);
        return true;
    }
}
