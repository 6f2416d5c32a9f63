/*
 * Touches go through onTouch into a pinch detector and a tap or drag detector. Pinches and double
 * taps scale suppMatrix, and drags translate it. After each change, checkAndDisplayMatrix shifts
 * suppMatrix so the image is centred or fills the view, then sets base then supp on the view.
 * refresh and layout changes rebuild baseMatrix from the view and drawable sizes. getScale,
 * setScale and the checks all read the same shared values array.
 */
package one.mixin.android.widget.PhotoView;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

/**
 * Pinch, double-tap and drag zoom for a {@link PhotoView}. The drawable is first fitted to the
 * view (centre inside, the base matrix); the user's zoom and pan sit on top of it in the
 * supplementary matrix, kept between MIN_SCALE and MAX_SCALE and inside the view's bounds.
 */
public class PhotoViewAttacher implements View.OnTouchListener, View.OnLayoutChangeListener {
    public static final float MIN_SCALE = 1f;
    /**
     * A scale of 1 means the image is only fitted. A double tap steps 1 to 1.75 to 3, then back to
     * 1.
     */
    public static final float MID_SCALE = 1.75f;
    public static final float MAX_SCALE = 3f;

    private final ImageView imageView;
    private final Matrix baseMatrix = new Matrix();
    private final Matrix suppMatrix = new Matrix();
    /**
     * Reused on each getDisplayMatrix call, so a caller that keeps the result sees it change on
     * the next call.
     */
    private final Matrix drawMatrix = new Matrix();
    private final float[] values = new float[9];
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    private boolean zoomable = true;

    public PhotoViewAttacher(ImageView imageView) {
        this.imageView = imageView;
        // Without MATRIX scale type, the view ignores setImageMatrix.
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        imageView.setOnTouchListener(this);
        imageView.addOnLayoutChangeListener(this);
        scaleDetector = new ScaleGestureDetector(imageView.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                if (Float.isNaN(factor) || Float.isInfinite(factor)) return false;
                float scale = getScale();
                // A pinch past a limit does nothing: at scale 3 only a shrinking factor goes on,
                // and at 1 only a growing one.
                if ((scale < MAX_SCALE || factor < 1f) && (scale > MIN_SCALE || factor > 1f)) {
                    float target = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale * factor));
                    // For example, at scale 2.8 with factor 1.2 the target is 3.36, clamped to 3,
                    // so applied is 3 / 2.8, about 1.071, which lands exactly on 3.
                    float applied = target / scale;
                    suppMatrix.postScale(applied, applied, detector.getFocusX(), detector.getFocusY());
                    checkAndDisplayMatrix();
                }
                return true;
            }
        });
        gestureDetector = new GestureDetector(imageView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                float scale = getScale();
                // Zooms around the tap point. For example, 1.2 goes to 1.75, 2 goes to 3, and 3
                // goes back to 1.
                setScale(scale < MID_SCALE ? MID_SCALE : (scale < MAX_SCALE ? MAX_SCALE : MIN_SCALE), e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // Panning only happens while zoomed and not pinching. Returning false at fitted
                // scale leaves the drag unhandled.
                if (scaleDetector.isInProgress() || getScale() <= MIN_SCALE) return false;
                // Scroll distances are the old position minus the new one, so they are negated to
                // move the image with the finger.
                suppMatrix.postTranslate(-dx, -dy);
                checkAndDisplayMatrix();
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return imageView.performClick();
            }

            @Override
            public void onLongPress(MotionEvent e) {
                imageView.performLongClick();
            }
        });
    }

    public boolean isZoomable() {
        return zoomable;
    }

    public void setZoomable(boolean zoomable) {
        this.zoomable = zoomable;
        refresh(true);
    }

    /** The zoom on top of the fitted image: 1 when not zoomed. */
    public float getScale() {
        suppMatrix.getValues(values);
        // Reads the scale from the x scale and the y skew together, so a rotated matrix still
        // gives its zoom. Unrotated, the skew is 0 and this is just MSCALE_X.
        return (float) Math.sqrt(values[Matrix.MSCALE_X] * values[Matrix.MSCALE_X] + values[Matrix.MSKEW_Y] * values[Matrix.MSKEW_Y]);
    }

    public void setScale(float scale, float focusX, float focusY) {
        float target = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale));
        // For example, at 1.75 a request for 5 clamps to 3, giving applied = 3 / 1.75, about
        // 1.714.
        float applied = target / getScale();
        suppMatrix.postScale(applied, applied, focusX, focusY);
        checkAndDisplayMatrix();
    }

    /**
     * Fits the drawable to the view again (after a new drawable or a size change). With
     * resetZoom the user's zoom and pan are dropped too; otherwise they are kept within bounds.
     */
    public void refresh(boolean resetZoom) {
        updateBaseMatrix(imageView.getDrawable());
        // A view that is not zoomable always goes back to the plain fit.
        if (resetZoom || !zoomable) {
            suppMatrix.reset();
        }
        checkAndDisplayMatrix();
    }

    public Matrix getDisplayMatrix() {
        drawMatrix.set(baseMatrix);
        // The fit goes first and supp after it, so supp's focus points and translations are in
        // view coordinates.
        drawMatrix.postConcat(suppMatrix);
        return drawMatrix;
    }

    public RectF getDisplayRect() {
        Drawable d = imageView.getDrawable();
        if (d == null) return null;
        RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        getDisplayMatrix().mapRect(rect);
        return rect;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false here lets the view's other touch handling see the event.
        if (!zoomable || imageView.getDrawable() == null) return false;
        boolean handled = scaleDetector.onTouchEvent(event);
        handled |= gestureDetector.onTouchEvent(event);
        if (v.getParent() != null) {
            // While zoomed in or pinched (two fingers, before the pinch passes its least span), the parent (pager, dismiss layout) must not take the drag.
            v.getParent().requestDisallowInterceptTouchEvent(getScale() > MIN_SCALE || scaleDetector.isInProgress() || event.getPointerCount() > 1);
        }
        // Events are kept whenever zoomed in, even if neither detector used them, so the drag
        // stays with the image.
        return handled || getScale() > MIN_SCALE;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Only a real change of bounds refits the image, and the user's zoom is kept.
        if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
            refresh(false);
        }
    }

    private void updateBaseMatrix(Drawable d) {
        baseMatrix.reset();
        if (d == null) return;
        float viewWidth = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
        float viewHeight = imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
        int dw = d.getIntrinsicWidth();
        int dh = d.getIntrinsicHeight();
        // The fit stays the identity before the view is measured, or for a drawable with no
        // intrinsic size.
        if (viewWidth <= 0 || viewHeight <= 0 || dw <= 0 || dh <= 0) return;
        // CENTER keeps the aspect ratio and fits the whole image inside. For example, 1000x500 in
        // a 500x500 view scales by 0.5 to 500x250, placed from top 125.
        baseMatrix.setRectToRect(new RectF(0, 0, dw, dh), new RectF(0, 0, viewWidth, viewHeight), Matrix.ScaleToFit.CENTER);
    }

    private void checkAndDisplayMatrix() {
        RectF rect = getDisplayRect();
        if (rect != null) {
            float viewWidth = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
            float viewHeight = imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
            float dx = 0f;
            float dy = 0f;
            // On each axis, an image smaller than the view is centred, and a larger one is moved
            // only to close a gap at an edge. For example, height 250 at top 100 in a 500-high
            // view gives dy = 125 - 100 = 25.
            if (rect.height() <= viewHeight) {
                dy = (viewHeight - rect.height()) / 2f - rect.top;
            } else if (rect.top > 0) {
                dy = -rect.top;
            } else if (rect.bottom < viewHeight) {
                dy = viewHeight - rect.bottom;
            }
            if (rect.width() <= viewWidth) {
                dx = (viewWidth - rect.width()) / 2f - rect.left;
            } else if (rect.left > 0) {
                dx = -rect.left;
            } else if (rect.right < viewWidth) {
                dx = viewWidth - rect.right;
            }
            // The shift is added to suppMatrix, so it carries over to later gestures.
            suppMatrix.postTranslate(dx, dy);
        }
        imageView.setImageMatrix(getDisplayMatrix());
    }
}
