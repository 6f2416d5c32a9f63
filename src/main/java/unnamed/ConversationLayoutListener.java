/*
 * Forwards layout changes to ConversationFragment.updateLayout, passing a drag context, a drag
 * state, a view and a RelativeLayout that were captured at construction. The listener has no
 * mutable state, because everything it needs is held in final fields. One instance can therefore
 * stay attached and fire repeatedly, and each time the layout is recomputed from the same objects.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;

import one.mixin.android.ui.conversation.ConversationFragment;

public final class ConversationLayoutListener implements View.OnLayoutChangeListener {
    public final byte kind;
    public final RelativeLayout layout;
    public final ConversationFragment fragment;
    public final DragState bindingState;
    public final ViewDragContext controller;
    public final View view;

    public ConversationLayoutListener(RelativeLayout relativeLayout, View view, ConversationFragment conversationFragment, DragState dragState, ViewDragContext viewDragContext, byte kind) {
        this.kind = kind;
        this.layout = relativeLayout;
        this.view = view;
        this.fragment = conversationFragment;
        this.bindingState = dragState;
        this.controller = viewDragContext;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        byte kind = this.kind;
        ViewDragContext viewDragContext = this.controller;
        DragState dragState = this.bindingState;
        ConversationFragment conversationFragment = this.fragment;
        View view2 = this.view;
        RelativeLayout relativeLayout = this.layout;
        // Every branch, including default, makes the identical call with the same arguments, so
        // the kind value does not change what happens.
        switch (kind) {
            case 0:
                ConversationFragment.updateLayout(viewDragContext, dragState, view2, relativeLayout, conversationFragment);
                break;
            case 1:
                ConversationFragment.updateLayout(viewDragContext, dragState, view2, relativeLayout, conversationFragment);
                break;
            case 2:
                ConversationFragment.updateLayout(viewDragContext, dragState, view2, relativeLayout, conversationFragment);
                break;
            default:
                ConversationFragment.updateLayout(viewDragContext, dragState, view2, relativeLayout, conversationFragment);
                break;
        }

    }
}
