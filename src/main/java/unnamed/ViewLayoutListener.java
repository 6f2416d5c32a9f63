/*
 * Layout-change listener whose behaviour depends on kind. Kind 1 detaches itself on the first
 * layout and then calls d on the ViewPager2 target. Kinds other than 0 and 1 record the view's
 * on-screen position into an AnimatedDrawable.
 */
package unnamed;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public final class ViewLayoutListener implements View.OnLayoutChangeListener {
    public final byte kind;
    public final Object target;

    public ViewLayoutListener(byte b, Object obj) {
        this.kind = b;
        this.target = obj;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        int screenX;
        switch (kind) {
            case 0:
                throw null;

            case 1:
                // Removing the listener first makes this run only once per registration.
                view.getClass();
                view.removeOnLayoutChangeListener(this);
                ((ViewPager2) target).d();
                return;

            default:
                AnimatedDrawable animatedDrawable = (AnimatedDrawable) target;
                int[] location = new int[2];
                // Only the x coordinate is kept; the visible window frame is written into the
                // drawable's own visibleFrame Rect.
                view.getLocationOnScreen(location);
                screenX = location[0];
                animatedDrawable.screenX = screenX;
                view.getWindowVisibleDisplayFrame(animatedDrawable.visibleFrame);
                return;

        }
    }
}
