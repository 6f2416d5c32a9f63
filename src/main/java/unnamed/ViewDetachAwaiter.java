/*
 * Disposable bridge that completes an Observer when its view detaches from the window. Attaching
 * does nothing, and disposing removes it from the view's attach-state listeners.
 */
package unnamed;

import android.view.View;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ViewDetachAwaiter extends io.reactivex.android.MainThreadDisposable implements View.OnAttachStateChangeListener {
    @Override
    public final void onViewAttachedToWindow(View v) {
    }

    public final View view;
    public final io.reactivex.Observer subscriber;


    public ViewDetachAwaiter(View view, io.reactivex.Observer subscriber) {
        super();
        this.view = view;
        this.subscriber = subscriber;
    }

    @Override
    public final void onDispose() {
        this.view.removeOnAttachStateChangeListener(this);
    }

    @Override
    public final void onViewDetachedFromWindow(View v) {
        // Once disposed, a late detach callback no longer completes the subscriber.
        if (!isDisposed()) {
            this.subscriber.onComplete();
        }
    }
}
