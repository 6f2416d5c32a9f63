/*
 * An EventCallback that hands work for one ImageView to the main thread through
 * ActivityNavigator.runOnMain, using the view's own Context. onMessage posts a DrawableApplier
 * carrying the Drawable received as data, and onTransition posts a DispatchFunction1 carrying the
 * stored url. Both report the event as handled.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public final class ImageLoadListener implements EventCallback {

    public final String url;
    public final ImageView imageView;

    public ImageLoadListener(ImageView imageView, String url) {
        this.imageView = imageView;
        this.url = url;
    }

    @Override
    public final boolean onMessage(int event, Object data, Object extra) {
        // The cast throws ClassCastException when data is not a Drawable. extra, and below it next
        // and the Context, are null-checked through getClass, so a null throws
        // NullPointerException before anything is posted.
        Drawable drawable = (Drawable) data;
        extra.getClass();
        if(event == 0) {
            throw null;
        }
        ImageView view = this.imageView;
        Context context = view.getContext();
        context.getClass();
        ActivityNavigator.runOnMain(context, new DrawableApplier(view, drawable, (byte) 2));
        return true;
    }

    @Override
    public final boolean onTransition(Session2 prev, StyledView next) {
        next.getClass();
        ImageView view = this.imageView;
        Context context = view.getContext();
        context.getClass();
        ActivityNavigator.runOnMain(context, new DispatchFunction1(this.url, view, (byte) 27));
        return true;
    }
}
