/*
 * Lays out every child at the group's full measured size, each shifted sideways by one sixth of
 * the width per child index. setRTL picks the shift direction and requests a new layout.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public final class RtlLayoutGroup extends ViewGroup {
    public boolean rtl;

    @Override // android.view.ViewGroup, android.view.View
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Integer division is used: a width of 600 gives a step of 100, so child 2 spans 200 to
        // 800 when rtl is set and -200 to 400 otherwise.
        int measuredWidth = getMeasuredWidth() / 6;
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            if (this.rtl) {
                int offset = measuredWidth * i;
                getChildAt(i).layout(offset, 0, getMeasuredWidth() + offset, getMeasuredHeight());
            } else {
                View childAt = getChildAt(i);
                int width = getMeasuredWidth();
                int offset = i * measuredWidth;
                childAt.layout(0 - offset, 0, width - offset, getMeasuredHeight());
            }
        }
    }

    public final void setRTL(boolean rtl) {
        this.rtl = rtl;
        requestLayout();
    }

    public RtlLayoutGroup(Context context) {
        super(context);
    }
}
