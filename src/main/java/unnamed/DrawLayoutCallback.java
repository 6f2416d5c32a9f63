package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Takes a OneShotDrawListener off the view once the next layout pass comes: the draw listener
 * cannot be removed from inside onDraw itself.
 */
public final class DrawLayoutCallback implements ViewTreeObserver.OnGlobalLayoutListener {
    public final OneShotDrawListener listener;
    public final View view;

    public DrawLayoutCallback(OneShotDrawListener listener, View view) {
        this.listener = listener;
        this.view = view;
    }

    @Override
    public void onGlobalLayout() {
        ViewTreeObserver observer = view.getViewTreeObserver();
        observer.removeOnGlobalLayoutListener(this);
        observer.removeOnDrawListener(listener);
    }
}
