/*
 * Handles image-load messages for one ImageView by casting the payload to a Drawable and posting a
 * DrawableApplier to the UI thread through the view's context. Kind 0 builds the applier with 0,
 * and every other kind builds it with 1. Both branches return true. Transitions are accepted
 * without action.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public final class DrawableTargetCallback implements EventCallback {
    public final byte kind;
    public final ImageView imageView;

    public DrawableTargetCallback(ImageView imageView, byte kind) {
        this.kind = kind;
        this.imageView = imageView;
    }

    @Override
    public final boolean onMessage(int i, Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Drawable message = (Drawable) obj;
                // 0 stands for a missing argument
                if (i == 0) {
                    // Throwing null raises a NullPointerException.
                    throw null;
                }
                // Posting through runOnUiThread keeps the view change off the calling thread.
                ActivityNavigator.runOnUiThread(this.imageView.getContext(), new DrawableApplier(this.imageView, message, (byte) 0));
                return true;
            default:
                Drawable message2 = (Drawable) obj;
                if (i == 0) {
                    throw null;
                }
                ActivityNavigator.runOnUiThread(this.imageView.getContext(), new DrawableApplier(this.imageView, message2, (byte) 1));
                return true;
        }
    }

    @Override
    public final boolean onTransition(Session2 session, StyledView model) {
        // Returns true without looking at the session or model.
        return true;
    }
}
