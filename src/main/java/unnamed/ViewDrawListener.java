/*
 * Draw listener that, on every draw pass, posts an AnimationEndAction built from itself to the
 * main-thread handler.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

public final class ViewDrawListener implements ViewTreeObserver.OnDrawListener {
    public final DrawTracker presenter;
    public final View view;

    public ViewDrawListener(DrawTracker presenter, View view) {
        this.presenter = presenter;
        this.view = view;
    }

    @Override
    public final void onDraw() {
        // Posting moves the work to after the draw pass, because an OnDrawListener must not change
        // the view tree while drawing.
        HandlerUtil.mainHandler().post(new AnimationEndAction(this, this, false, (byte) 8));
    }
}
