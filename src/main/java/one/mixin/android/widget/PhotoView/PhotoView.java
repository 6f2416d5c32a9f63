/*
 * An image view whose zooming is done by a PhotoViewAttacher built in the constructor. Scale and
 * zoomable calls are passed on to it, and each way of setting a new image makes it fit the image
 * to the view again and drop any zoom.
 */
package one.mixin.android.widget.PhotoView;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** An image view that the user can pinch, double-tap and drag to zoom (see {@link PhotoViewAttacher}). */
public class PhotoView extends AppCompatImageView {
    private PhotoViewAttacher attacher;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The attacher puts this view in MATRIX scale type and registers itself as the view's
        // touch and layout listener.
        attacher = new PhotoViewAttacher(this);
    }

    public PhotoViewAttacher getAttacher() {
        return attacher;
    }

    public float getScale() {
        return attacher.getScale();
    }

    public void setScale(float scale) {
        // Zooms around the view's centre; the attacher clamps the value to its MIN_SCALE to
        // MAX_SCALE range.
        attacher.setScale(scale, getWidth() / 2f, getHeight() / 2f);
    }

    public boolean isZoomable() {
        return attacher.isZoomable();
    }

    public void setZoomable(boolean zoomable) {
        attacher.setZoomable(zoomable);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // ImageView's constructor can set an image from XML during super(...), before attacher is
        // assigned, hence the null check.
        if (attacher != null) attacher.refresh(true);
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        if (attacher != null) attacher.refresh(true);
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        if (attacher != null) attacher.refresh(true);
    }
}
