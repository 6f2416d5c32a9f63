/*
 * Receives a loaded bitmap and passes it to a handler as a message with what 1 and this target as
 * its object. The message is delivered at targetTime on the handler's uptime clock, and the
 * receiver reads resource and index from it. Clearing the load nulls resource, so a later message
 * finds no bitmap.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class DelayedBitmapTarget extends CustomTarget {
    public Bitmap resource;
    public final Handler handler;
    public final int index;
    public final long targetTime;

    public DelayedBitmapTarget(Handler handler, int i, long j) {
        this.handler = handler;
        this.index = i;
        this.targetTime = j;
    }

    @Override
    public final void onResourceReady(Object obj, Transition transition) {
        this.resource = (Bitmap) obj;
        Handler handler = this.handler;
        handler.sendMessageAtTime(handler.obtainMessage(1, this), this.targetTime);
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
        this.resource = null;
    }
}
