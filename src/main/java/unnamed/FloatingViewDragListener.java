/*
 * Touch handler that lets a floating RelativeLayout be dragged by the finger and treated as a tap
 * when it was barely moved. Touch-down records the raw pointer position and the view's position in
 * the holder objects; later moves apply the pointer offset to that start position once it passes
 * the touch slop. Up and cancel release the parent's touch interception and call
 * ConversationFragment.settleFloatingView when dragState holds no animator. The holders are
 * mutable objects, so the values from the down event carry over to later events.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.animation.PathInterpolator;
import android.widget.RelativeLayout;

import one.mixin.android.ui.conversation.ConversationFragment;

public final class FloatingViewDragListener implements View.OnTouchListener {

    public final RelativeLayout floatingView;

    /**
     * Raw screen coordinates of the touch-down; offsets are measured from here so they stay
     * correct while the view itself moves.
     */
    public final FloatHolder downRawX;

    public final FloatHolder downRawY;

    public final FloatHolder startX;

    public final FloatHolder startY;

    public final BooleanHolder dragging;

    /**
     * Distance in pixels the pointer must move on either axis before a drag begins.
     */
    public final int touchSlop;

    public final DragState dragState;

    public final View referenceView;

    public final ConversationFragment fragment;

    public final ViewDragContext dragContext;

    public final PathInterpolator interpolator;

    public FloatingViewDragListener(RelativeLayout relativeLayout, FloatHolder downRawX, FloatHolder downRawY, FloatHolder startX, FloatHolder startY, BooleanHolder dragging, int i3, DragState dragState, View view, ConversationFragment conversationFragment, ViewDragContext viewDragContext, PathInterpolator pathInterpolator) {
        this.floatingView = relativeLayout;
        this.downRawX = downRawX;
        this.downRawY = downRawY;
        this.startX = startX;
        this.startY = startY;
        this.dragging = dragging;
        this.touchSlop = i3;
        this.dragState = dragState;
        this.referenceView = view;
        this.fragment = conversationFragment;
        this.dragContext = viewDragContext;
        this.interpolator = pathInterpolator;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        CommonHelper companion = ConversationFragment.Companion;
        int actionMasked = motionEvent.getActionMasked();
        RelativeLayout relativeLayout = this.floatingView;
        FloatHolder downRawX = this.downRawX;
        FloatHolder downRawY = this.downRawY;
        FloatHolder startX = this.startX;
        FloatHolder startY = this.startY;
        BooleanHolder dragging = this.dragging;
        // Action 0 is ACTION_DOWN, 1 ACTION_UP, 2 ACTION_MOVE and 3 ACTION_CANCEL; every action
        // returns true, so this view keeps receiving the whole gesture.
        if (actionMasked == 0) {
            // Remember where the touch and the view started
            relativeLayout.animate().cancel();
            downRawX.value = motionEvent.getRawX();
            downRawY.value = motionEvent.getRawY();
            startX.value = relativeLayout.getX();
            startY.value = relativeLayout.getY();
            dragging.value = false;
            // Stops ancestors from intercepting the rest of the gesture; up and cancel undo this.
            relativeLayout.getParent().requestDisallowInterceptTouchEvent(true);
            return true;
        }
        int i3 = this.touchSlop;
        DragState dragState = this.dragState;
        View view2 = this.referenceView;
        ConversationFragment conversationFragment = this.fragment;
        ViewDragContext viewDragContext = this.dragContext;
        PathInterpolator pathInterpolator = this.interpolator;
        if (actionMasked != 1) {
            if (actionMasked != 2) {
                if (actionMasked == 3) {
                    relativeLayout.getParent().requestDisallowInterceptTouchEvent(false);
                    if (dragState.animator == null) {
                        ConversationFragment.settleFloatingView(view2, relativeLayout, pathInterpolator, conversationFragment, dragState, viewDragContext);
                        return true;
                    }
                    return true;
                }
            } else {
                float rawX = motionEvent.getRawX() - downRawX.value;
                float rawY = motionEvent.getRawY() - downRawY.value;
                // Dragging starts once the touch has moved past the slop
                if (!dragging.value) {
                    // Either axis alone counts: with a slop of 8, a move of 3 by 10 starts the
                    // drag; starting one also clears dragState.animator.
                    if (Math.abs(rawX) > ((float) i3) || Math.abs(rawY) > ((float) i3)) {
                        dragging.value = true;
                        dragState.animator = null;
                    }
                }
                if (dragging.value) {
                    // New position is the start position plus the total offset, e.g. start 100
                    // with offset 25 gives 125.
                    relativeLayout.setX(startX.value + rawX);
                    relativeLayout.setY(startY.value + rawY);
                    ConversationFragment.onFloatingViewMoved(viewDragContext, dragState, view2, relativeLayout, conversationFragment);
                    return true;
                }
            }
        } else {
            relativeLayout.getParent().requestDisallowInterceptTouchEvent(false);
            if (dragState.animator == null) {
                ConversationFragment.settleFloatingView(view2, relativeLayout, pathInterpolator, conversationFragment, dragState, viewDragContext);
            }
            // A gesture that never passed the slop is reported as a click on the touched view.
            if (!dragging.value) {
                view.performClick();
                return true;
            }
        }
        return true;
    }
}
