/*
 * Receives a bitmap loaded by Glide and hands this target to a Handler as a message timed for the
 * given uptime; clearing the load drops the bitmap reference.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class BitmapHandlerTarget extends CustomTarget {
    public Bitmap bitmap;
    public final int id;
    public final Handler handler;
    public final long uptimeMillis;

    public BitmapHandlerTarget(Handler handler, int id, long uptimeMillis) {
        this.handler = handler;
        this.id = id;
        this.uptimeMillis = uptimeMillis;
    }

    @Override
    public final void onResourceReady(Object resource, Transition transition) {
        bitmap = (Bitmap) resource;
        // The message has what 1 and obj set to this target, so bitmap and id travel with it;
        // delivery waits until uptimeMillis on the uptime clock.
        Message message = handler.obtainMessage(1, this);
        handler.sendMessageAtTime(message, uptimeMillis);
    }

    @Override
    public final void onLoadCleared(Drawable placeholder) {
        bitmap = null;
    }
}
