/*
 * Layout manager for a Banner that lays out items like a non-reversed LinearLayoutManager using
 * the delegate's orientation, but routes smooth scrolls through a BannerScroller. Accessibility,
 * child-rectangle requests and extra layout space are handed to the wrapped delegate. The
 * orientation is copied once at construction, so later changes on the delegate are not picked up.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import one.mixin.android.widget.viewpager2.Banner;

public final class BannerLayoutManager extends LinearLayoutManager {
    public final LinearLayoutManager delegate;
    public final Banner banner;

    public BannerLayoutManager(Banner banner, Context context, LinearLayoutManager delegate) {
        super(context, delegate.getOrientation(), false);
        this.banner = banner;
        this.delegate = delegate;
    }

    @Override
    public final void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        Context ctx = recyclerView.getContext();
        // Each smooth scroll gets a fresh BannerScroller tied to the banner, and the target must
        // be set before startSmoothScroll takes the scroller over.
        PositionScroller scroller = new BannerScroller((byte) 0, ctx, banner);
        scroller.targetPosition = position;
        startSmoothScroll(scroller);
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(RecyclerView.Recycler recycler, RecyclerView.State state, AccessibilityNodeInfoCompat anchorInfo) {
        delegate.onInitializeAccessibilityNodeInfo(recycler, state, anchorInfo);
    }

    @Override
    public final boolean requestChildRectangleOnScreen(RecyclerView parent, View child, Rect rect, boolean immediate, boolean focusedChildVisible) {
        return delegate.requestChildRectangleOnScreen(parent, child, rect, immediate, focusedChildVisible);
    }

    @Override
    public final boolean performAccessibilityAction(RecyclerView.Recycler recycler, RecyclerView.State state, int action, Bundle args) {
        return delegate.performAccessibilityAction(recycler, state, action, args);
    }

    @Override
    public final void calculateExtraLayoutSpace(RecyclerView.State state, int[] output) {
        // Forwards to the delegate's calculateExtraLayoutSpace through reflection
        try {
            // getDeclaredMethod searches only the delegate's own runtime class, not its
            // superclasses, and output.getClass() is int[].class, matching the extra-space array
            // RecyclerView passes in.
            Method method = (this.delegate.getClass()).getDeclaredMethod("calculateExtraLayoutSpace", RecyclerView.State.class, output.getClass());
            // The method is protected, so access has to be opened before it can be invoked from
            // here.
            method.setAccessible(true);
            method.invoke(this.delegate, state, output);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }
}
