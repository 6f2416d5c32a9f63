/*
 * Lays out a set of ChildItems against the edges of a ViewGroupOverlay and tints them with its
 * background color. The constructor claims each item, registers itself with the overlay, copies
 * the overlay's two Margins states into marginStart and marginEnd, and applies them. updateLayout
 * stacks items edge by edge: each gets a size from marginEnd and an offset built from the insets
 * of the items placed before it. applyColor gives a shared color to items not fixed to their own.
 * Both methods update the cached ChildItemState first and change the real view only when a value
 * differs and a view holder is attached.
 */
package unnamed;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;

public final class ChildLayoutController {
    public final ViewGroupOverlay group;
    public final ArrayList items;
    public Margins marginStart;
    public Margins marginEnd;
    public int elevation;
    public boolean needsUpdate;

    public ChildLayoutController(ViewGroupOverlay viewGroupOverlay, ArrayList arrayList) {
        this.items = new ArrayList();
        Margins margins = Margins.ZERO;
        this.marginStart = margins;
        this.marginEnd = margins;
        attachItems(arrayList, false);
        // This pass claims ownership of each item and throws if one already belongs to another
        // controller.
        attachItems(arrayList, true);
        // Registration, the first layout and the color pass happen only if the overlay doesn't
        // already list this controller; otherwise both margins stay at ZERO.
        if (!viewGroupOverlay.listeners.contains(this)) {
            viewGroupOverlay.listeners.add(this);
            this.marginStart = viewGroupOverlay.tempState;
            this.marginEnd = viewGroupOverlay.state;
            updateLayout();
            applyColor(viewGroupOverlay.backgroundColor);
        }
        this.group = viewGroupOverlay;
    }

    /**
     * Items are claimed only when b is true: each item's controller is set to this and the item is
     * appended to items. If an item already has a controller, an IllegalStateException names its
     * 1-based position, e.g. "(2/3)" for the second of three, and the items before it stay
     * claimed.
     */
    public final void attachItems(ArrayList arrayList, boolean b) {
        int i;
        ChildItem childItem;
        ChildLayoutController childLayoutController;
        int size = arrayList.size();
        for (i = 0; i < size; i = i + 1) {
            childItem = (ChildItem) arrayList.get(i);
            childItem.getClass();
            if (true == b) {
                childLayoutController = childItem.controller;
                if (childLayoutController != null) {
                    throw new IllegalStateException(childItem + " (" + (i + 1) + "/" + size + ") is already controlled by " + childLayoutController + " but is still added to " + ChildLayoutController.this);
                }
                childItem.controller = this;
                this.items.add(childItem);
            }
        }
    }

    /**
     * Walks items from last to first and skips those with colorFixed. For the others, the drawable
     * and the cached background change only when the color differs, and a bound view, if any, gets
     * the drawable as its background.
     */
    public final void applyColor(int i) {
        int size;
        ChildItem childItem;
        ColorDrawable colorDrawable;
        ChildItemState childItemState;
        ChildItemView childItemView;
        for (size = this.items.size() - 1; size >= 0; size--) {
            childItem = (ChildItem) this.items.get(size);
            if (!childItem.colorFixed) {
                colorDrawable = childItem.drawable;
                if (childItem.color != i) {
                    childItem.color = i;
                    colorDrawable.setColor(i);
                    childItemState = childItem.state;
                    childItemState.background = colorDrawable;
                    childItemView = childItemState.holder;
                    if (childItemView != null) {
                        ((View) childItemView.view).setBackground(colorDrawable);
                    }
                }
            }
        }
    }

    /**
     * Iterates from the last item to the first while carrying margins2, the offset built with
     * Margins.add from the items already placed. The last item sits directly at its edge, and each
     * earlier one is pushed inward by the insets of the items after it.
     */
    public final void updateLayout() {
        int size;
        int i;
        ChildItem childItem;
        ChildItemState childItemState;
        ChildItemView childItemView;
        FrameLayout.LayoutParams layoutParams;
        FrameLayout.LayoutParams layoutParams2;
        FrameLayout.LayoutParams layoutParams3;
        FrameLayout.LayoutParams layoutParams4;
        Margins margins;
        boolean z;
        Margins margins2 = Margins.ZERO;
        size = this.items.size() - 1;
        i = 0;
        for (; size >= 0; size--) {
            childItem = (ChildItem) this.items.get(size);
            Margins start = this.marginStart;
            Margins end = this.marginEnd;
            // Every item receives the controller's current margins, including items on an
            // unhandled side.
            childItem.marginStart = start;
            childItem.marginEnd = end;
            childItemState = childItem.state;
            // The offset is written to the cached state, and to the view's layout params, only
            // when it changes.
            if (!childItemState.margins.equals(margins2)) {
                childItemState.margins = margins2;
                childItemView = childItemState.holder;
                if (childItemView != null) {
                    layoutParams = (FrameLayout.LayoutParams) childItemView.params;
                    layoutParams.leftMargin = margins2.left;
                    layoutParams.topMargin = margins2.top;
                    layoutParams.rightMargin = margins2.right;
                    layoutParams.bottomMargin = margins2.bottom;
                    ((View) childItemView.view).setLayoutParams(layoutParams);
                }
            }
            // side picks the edge: 1 left, 2 top, 4 right, 8 bottom. The inset i comes from
            // marginStart on that edge and is this item's share of later offsets. The width
            // (left/right) or height (top/bottom) comes from marginEnd on that edge. Example: side
            // 4 with marginStart.right 12 and marginEnd.right 40 gives inset (0,0,12,0) and width
            // 40.
            switch (childItem.side) {
                case 1:
                    i = childItem.marginStart.left;
                    margins = Margins.of(i, 0, 0, 0);
                    if (childItemState.width != childItem.marginEnd.left) {
                        int i2 = childItem.marginEnd.left;
                        childItemState.width = i2;
                        childItemView = childItemState.holder;
                        if (childItemView != null) {
                            layoutParams2 = (FrameLayout.LayoutParams) childItemView.params;
                            layoutParams2.width = i2;
                            ((View) childItemView.view).setLayoutParams(layoutParams2);
                        }
                    }
                    break;
                case 2:
                    i = childItem.marginStart.top;
                    margins = Margins.of(0, i, 0, 0);
                    if (childItemState.height != childItem.marginEnd.top) {
                        int i3 = childItem.marginEnd.top;
                        childItemState.height = i3;
                        childItemView = childItemState.holder;
                        if (childItemView != null) {
                            layoutParams3 = (FrameLayout.LayoutParams) childItemView.params;
                            layoutParams3.height = i3;
                            ((View) childItemView.view).setLayoutParams(layoutParams3);
                        }
                    }
                    break;
                case 4:
                    i = childItem.marginStart.right;
                    margins = Margins.of(0, 0, i, 0);
                    if (childItemState.width != childItem.marginEnd.right) {
                        int i4 = childItem.marginEnd.right;
                        childItemState.width = i4;
                        childItemView = childItemState.holder;
                        if (childItemView != null) {
                            layoutParams4 = (FrameLayout.LayoutParams) childItemView.params;
                            layoutParams4.width = i4;
                            ((View) childItemView.view).setLayoutParams(layoutParams4);
                        }
                    }
                    break;
                case 8:
                    i = childItem.marginStart.bottom;
                    margins = Margins.of(0, 0, 0, i);
                    if (childItemState.height != childItem.marginEnd.bottom) {
                        int i5 = childItem.marginEnd.bottom;
                        childItemState.height = i5;
                        childItemView = childItemState.holder;
                        if (childItemView != null) {
                            Object obj = childItemView.params;
                            FrameLayout.LayoutParams layoutParams5 = (FrameLayout.LayoutParams) obj;
                            layoutParams5.height = i5;
                            ((View) childItemView.view).setLayoutParams(layoutParams5);
                        }
                    }
                    break;
                // Any other side adds no offset, leaves the size unchanged, and ends up hidden
                // below because i is 0.
                default:
                    margins = Margins.ZERO;
                    i = 0;
                    break;
            }
            // An item is visible only with a positive inset; a zero or negative inset sets GONE
            // (8), otherwise VISIBLE (0).
            if (i > 0) {
                z = true;
            } else {
                z = false;
            }
            if (childItemState.visible != z) {
                childItemState.visible = z;
                childItemView = childItemState.holder;
                if (childItemView != null) {
                    View view = (View) childItemView.view;
                    int visibility;
                    if (!z) {
                        visibility = 8;
                    } else {
                        visibility = 0;
                    }
                    view.setVisibility(visibility);
                }
            }
            // Both fractions snap straight to 1 or 0 to match visibility, with no values in
            // between.
            childItem.updateFraction(i > 0 ? 1.0f : 0.0f);
            float alpha;
            if (i > 0) {
                alpha = 1.0f;
            } else {
                alpha = 0.0f;
            }
            childItem.updateTargetFraction(alpha);
            // The offset grows only after this item is placed, so an item's own inset never shifts
            // the item itself.
            margins2 = Margins.add(margins2, margins);
        }
    }

}
