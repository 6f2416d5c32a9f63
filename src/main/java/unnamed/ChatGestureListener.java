/*
 * Handles gestures on a chat message view. A double tap opens a text preview screen for the
 * message, and a confirmed single tap reports a flipped selection through the callback when
 * selectable is set. All fields must be assigned before events arrive; nothing here sets them.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import one.mixin.android.ui.preview.TextPreviewActivity;

public final class ChatGestureListener extends GestureDetector.SimpleOnGestureListener {
    public View view;
    public boolean selected;
    public boolean selectable;
    public ViewEventListener callback;
    public Item message;

    @Override
    public final boolean onDoubleTap(MotionEvent e) {
        // getClass on the event throws on null, so it acts as a non-null check.
        e.getClass();

        Context ctx = this.view.getContext();
        ctx.getClass();
        ActivityNavigator.prepare(ctx);

        ViewEventListener callback = this.callback;
        Item message = this.message;

        int code = TextPreviewActivity.REQUEST_CODE;
        // The callback must be a ConversationCallback here, and its host's U0 result is the
        // context that starts the preview.
        ConversationCallback conversationCallback = (ConversationCallback) callback;
        conversationCallback.getClass();
        Context ctx2 = conversationCallback.host.U0();

        Intent intent = new Intent(ctx2, TextPreviewActivity.class);
        intent.putExtra("args_message", message);
        ctx2.startActivity(intent);

        return true;
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent e){
        e.getClass();

        if(this.selectable){
            // Passes the inverse of selected, so false becomes true, and the callback receives the
            // flipped value.
            this.callback.onVisibilityChanged(this.selected ^ true, this.message);
        }

        return true;
    }
}
