/*
 * Abstract drawable target with an optional load-start hook, a required ready callback and a Glide
 * request field.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public abstract class DrawableTarget2 {
    public void onLoadStarted(Drawable drawable) {
    }

    public abstract void onResourceReady(Drawable drawable);

    public com.bumptech.glide.request.Request request;
}
