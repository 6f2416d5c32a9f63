/*
 * A Runnable that, when run, asks the stored MarketShareSheet to adjust its sheet layout.
 */
package unnamed;

import android.view.View;

public final class ViewRunnable implements Runnable {
    public final MarketShareSheet fragment;
    public final View view;

    public ViewRunnable(View view, MarketShareSheet fragment) {
        this.view = view;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        this.fragment.adjustSheetLayout();
    }
}
