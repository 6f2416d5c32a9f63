/*
 * Page callback bound to a ViewPager2 whose behavior depends on mode. Mode 0 keeps the pager's
 * current item in step; any other mode moves focus.
 */
package unnamed;

import androidx.viewpager2.widget.ViewPager2;

public final class ViewPagerPageListener extends PageChangeCallback {
    public final byte mode;
    public final ViewPager2 pager;

    public ViewPagerPageListener(ViewPager2 viewPager2, byte b) {
        this.mode = b;
        this.pager = viewPager2;
    }

    @Override
    public final void a(int i) {
        byte b = this.mode;
        ViewPager2 viewPager2 = this.pager;
        switch (b) {
            case 0:
                // Only argument 0 in mode 0 triggers updateCurrentItem; every other case does
                // nothing.
                if (i == 0) {
                    viewPager2.updateCurrentItem();
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void c(int i) {
        byte b = this.mode;
        ViewPager2 viewPager2 = this.pager;
        switch (b) {
            case 0:
                // Mode 0 stores a changed page index and tells the accessibility provider. An
                // unchanged index skips both steps.
                if (viewPager2.mCurrentItem != i) {
                    viewPager2.mCurrentItem = i;
                    viewPager2.mAccessibilityProvider.onSetNewCurrentItem();
                    return;
                }
                return;
            default:
                viewPager2.clearFocus();
                // If the pager still has focus after clearFocus, the inner RecyclerView requests
                // focus with direction 2, View.FOCUS_FORWARD.
                if (viewPager2.hasFocus()) {
                    viewPager2.mRecyclerView.requestFocus(2);
                    return;
                }
                return;
        }
    }
}
