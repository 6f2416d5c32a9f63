/*
 * LinearLayoutManager for a ViewPager2 that changes four behaviours. It reports each page's
 * position as collection item info for accessibility, refuses requests to scroll a child rectangle
 * into view, and sizes the extra layout space from the pager's offscreen page limit. Its
 * accessibility methods read the pager's mAccessibilityProvider and throw if that field is null.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public final class PagerLayoutManager extends LinearLayoutManager {

    public final ViewPager2 pager;

    public PagerLayoutManager(ViewPager2 pager, Context context) {
        super(context);
        this.pager = pager;
    }

    @Override
    public boolean performAccessibilityAction(RecyclerView.Recycler recycler, RecyclerView.State state, int action, Bundle args) {
        // getClass() throws NullPointerException if mAccessibilityProvider is null, before the call is delegated.
        pager.mAccessibilityProvider.getClass();
        return super.performAccessibilityAction(recycler, state, action, args);
    }

    @Override
    public void onInitializeAccessibilityNodeInfoForItem(RecyclerView.Recycler recycler, RecyclerView.State state, View host, AccessibilityNodeInfoCompat info) {
        // Only the index that matches the orientation is filled in, and the other stays 0; for
        // example, a horizontal pager with its host at adapter position 3 reports row 0, column 3.
        ViewPager2 vp = (ViewPager2) pager.mAccessibilityProvider.v;
        int rowIndex = 0;
        if (vp.getOrientation() == ViewPager2.ORIENTATION_VERTICAL) {
            rowIndex = vp.mLayoutManager.getPosition(host);
        }
        int colIndex = 0;
        if (vp.getOrientation() == ViewPager2.ORIENTATION_HORIZONTAL) {
            colIndex = vp.mLayoutManager.getPosition(host);
        }
        info.setCollectionItemInfo(Clock3.obtain(
                /* isHeading= */ false,
                /* rowIndex= */ rowIndex,
                /* rowSpan= */ 1,
                /* columnIndex= */ colIndex,
                /* columnSpan= */ 1
        ));
    }

    /**
     * Returning false means no scroll happens and none is reported, so focus or accessibility
     * requests cannot move the pager to a partly visible child.
     */
    @Override
    public boolean requestChildRectangleOnScreen(RecyclerView parent, View child, Rect rect, boolean immediate, boolean focusedChildVisible) {
        return false;
    }

    // calculate max offset screen
    @Override
    public void calculateExtraLayoutSpace(RecyclerView.State state, int[] extraLayoutSpace) {
        int offscreenLimit = pager.getOffscreenPageLimit();
        // Only do custom calculation when an off-screen page limit is set
        if (offscreenLimit == ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT) {
            super.calculateExtraLayoutSpace(state, extraLayoutSpace);
        } else {
            // Both the start and end extra space are set to page size times the limit; for
            // example, pages 1080 px wide with a limit of 2 give 2160 px on each side.
            extraLayoutSpace[1] = extraLayoutSpace[0] = pager.getPageSize() * offscreenLimit;
        }
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(RecyclerView.Recycler recycler, RecyclerView.State state, AccessibilityNodeInfoCompat info) {
        super.onInitializeAccessibilityNodeInfo(recycler, state, info);
        // Runs after the base node info is filled in, and throws NullPointerException if the
        // provider is null.
        pager.mAccessibilityProvider.getClass();
    }
}
