/*
 * Calls the callback once each time a scroll that actually moved the list comes to rest.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.OnScrollListener;

public final class ScrollIdleListener extends OnScrollListener {

    public final IdleCallback callback;
    public boolean scrolling;

    public ScrollIdleListener(IdleCallback idleCallback) {
        this.callback = idleCallback;
        this.scrolling = false;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int i) {
        // State 0 is RecyclerView's idle state; the flag is cleared before the callback, so one
        // stop fires only once.
        if (i == 0 && this.scrolling) {
            this.scrolling = false;
            this.callback.onIdle();
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int i, int i2) {
        // A zero delta on both axes does not count as movement.
        if (i == 0 && i2 == 0) {
            return;
        }
        this.scrolling = true;
    }
}
