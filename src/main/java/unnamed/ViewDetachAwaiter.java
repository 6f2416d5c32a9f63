package unnamed;

import android.view.View;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ViewDetachAwaiter extends Executor2 implements View.OnAttachStateChangeListener {
    @Override
    public final void onViewAttachedToWindow(View v) {
    }

    public final View view;
    public final Executor2 subscriber;


    public ViewDetachAwaiter(View view, Executor2 subscriber) {
        super((byte) 1);
        this.view = view;
        this.subscriber = subscriber;
    }

    @Override
    public final void onDispose() {
        this.view.removeOnAttachStateChangeListener(this);
    }

    @Override
    public final void onViewDetachedFromWindow(View v) {
        if (!((AtomicBoolean) this.disposed).get()) {
            this.subscriber.onComplete();
        }
    }
}
