/*
 * Lets one listener class serve two kinds of container, chosen by a mode byte fixed in the
 * constructor. Each callback casts container to the type its mode expects, so the mode must match
 * the ViewGroup passed in, or the cast throws. Add and remove events go through the same switch on
 * that byte.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import one.mixin.android.widget.CheckedFlowItem;
import one.mixin.android.widget.CheckedFlowLayout;

/**
 * In mode 0 this manages the checked listeners of the CheckedFlowItem children of a
 * CheckedFlowLayout. Any other mode forwards the events to the CoordinatorLayout's mOnHierarchyChangeListener, if
 * one is set.
 */
public final class HierarchyChangeDispatcher implements ViewGroup.OnHierarchyChangeListener {
    public final byte mode;
    public final ViewGroup container;

    public HierarchyChangeDispatcher(ViewGroup viewGroup, byte b) {
        this.mode = b;
        this.container = viewGroup;
    }

    @Override
    public final void onChildViewAdded(View view, View view2) {
        byte b = this.mode;
        ViewGroup viewGroup = this.container;
        switch (b) {
            case 0:
                CheckedFlowLayout checkedFlowLayout = (CheckedFlowLayout) viewGroup;
                // Handles only events whose parent is this layout and whose child is a
                // CheckedFlowItem. Any other child is ignored.
                if (view == checkedFlowLayout && (view2 instanceof CheckedFlowItem)) {
                    // A child without an id (-1) only gets a generated id here, and the method
                    // returns before any checked listener is attached. A child that already has an
                    // id gets a Clock3 listener bound to the layout.
                    if (view2.getId() == -1) {
                        view2.setId(View.generateViewId());
                        return;
                    } else {
                        ((CheckedFlowItem) view2).setOnCheckedChangeListener(new Clock3(checkedFlowLayout));
                        return;
                    }
                }
                return;
            default:
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) viewGroup;
                ViewGroup.OnHierarchyChangeListener onHierarchyChangeListener = coordinatorLayout.mOnHierarchyChangeListener;
                if (onHierarchyChangeListener != null) {
                    onHierarchyChangeListener.onChildViewAdded(view, view2);
                    return;
                }
                return;
        }
    }

    @Override
    public final void onChildViewRemoved(View view, View view2) {
        byte b = this.mode;
        ViewGroup viewGroup = this.container;
        switch (b) {
            case 0:
                // Clears the removed item's checked listener, so the item no longer reports to
                // this layout.
                if (view == ((CheckedFlowLayout) viewGroup) && (view2 instanceof CheckedFlowItem)) {
                    ((CheckedFlowItem) view2).setOnCheckedChangeListener(null);
                    return;
                }
                return;
            default:
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) viewGroup;
                // Unlike the add path, removal first calls onChildViewsChanged(2) on the
                // coordinator and only then forwards to any outer listener. With no listener set,
                // only that call runs.
                coordinatorLayout.onChildViewsChanged(2);
                ViewGroup.OnHierarchyChangeListener onHierarchyChangeListener = coordinatorLayout.mOnHierarchyChangeListener;
                if (onHierarchyChangeListener != null) {
                    onHierarchyChangeListener.onChildViewRemoved(view, view2);
                    return;
                }
                return;
        }
    }
}
