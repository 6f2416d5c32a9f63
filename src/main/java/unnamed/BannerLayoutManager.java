package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import one.mixin.android.widget.viewpager2.Banner;

/**
 * Smooth scrolls use a banner-specific scroller, while several layout callbacks are forwarded
 * unchanged to the delegate.
 */
public final class BannerLayoutManager extends LinearLayoutManager {
    public final LinearLayoutManager delegate;
    public final Banner banner;

    public BannerLayoutManager(Banner banner, Context context, LinearLayoutManager delegate) {
        // Layout direction is never reversed here.
        super(context, delegate.p, false);
        this.banner = banner;
        this.delegate = delegate;
    }

    @Override
    public final void F0(RecyclerView recyclerView, RecyclerView.State state, int position) {
        Context ctx = recyclerView.getContext();
        // Each smooth scroll builds a fresh scroller aimed at the requested position.
        PositionScroller scroller = new BannerScroller((byte) 0, ctx, banner);
        scroller.targetPosition = position;
        G0(scroller);
    }

    @Override
    public final void Z(androidx.recyclerview.widget.g recycler, RecyclerView.State state, NodeInfo anchorInfo) {
        delegate.Z(recycler, state, anchorInfo);
    }

    @Override
    public final boolean s0(RecyclerView parent, View child, Rect rect, boolean immediate, boolean focusedChildVisible) {
        return delegate.s0(parent, child, rect, immediate, focusedChildVisible);
    }

    @Override
    public final boolean n0(androidx.recyclerview.widget.g recycler, RecyclerView.State state, int action, Bundle args) {
        return delegate.n0(recycler, state, action, args);
    }

    @Override
    public final void I0(RecyclerView.State state, int[] output) {
        // Forwards to the delegate's calculateExtraLayoutSpace through reflection
        try {
            // getDeclaredMethod searches only the delegate's own runtime class, not its
            // superclasses, so a subclass that does not declare the method lands in
            // NoSuchMethodException.
            Method method = (this.delegate.getClass()).getDeclaredMethod("calculateExtraLayoutSpace", RecyclerView.State.class, output.getClass());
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
