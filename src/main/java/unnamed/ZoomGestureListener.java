/*
 * Turns gestures from a GestureDetector into actions on a ZoomView. Double taps animate between
 * scale 1 and a double-tap target, scrolls and flings move the content, and taps and long presses
 * call the view's listeners. On each scroll it decides whether the parent may intercept touches:
 * the parent gets control only when the content is at an edge and the gesture pushes further along
 * the dominant axis. lastScrollTime, written by onScroll, blocks clicks confirmed within 200 ms of
 * a scroll.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewParent;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.OverScroller;

import java.util.WeakHashMap;

public final class ZoomGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final ZoomView zoomView;
    /**
     * Stays 0 until the first scroll, so taps before any scroll are never blocked.
     */
    public long lastScrollTime = 0L;

    public ZoomGestureListener(ZoomView zoomView) {
        this.zoomView = zoomView;
    }

    @Override
    public final boolean onDoubleTap(MotionEvent event) {
        ZoomView zoomView = this.zoomView;
        if (zoomView.isEnabled() && zoomView.isZoomable()) {
            float maxScale;
            // A target below 2 is raised to 2 without checking maxScale; otherwise it is capped at
            // maxScale. For example, doubleTapScale 1.5 gives 2, and doubleTapScale 3 with
            // maxScale 2.5 gives 2.5.
            if (zoomView.doubleTapScale < 2.0F) {
                maxScale = 2.0F;
            } else {
                maxScale = zoomView.doubleTapScale;
                float zoomScale = zoomView.maxScale;
                if (maxScale > zoomScale) {
                    maxScale = zoomScale;
                }
            }

            // Below scale 1 the view zooms to 1; from 1 up to the target it zooms to the target;
            // at or above the target it returns to 1. With a target of 2: 0.8 goes to 1, 1.5 goes
            // to 2, and 2 goes to 1.
            float zoomScale = 1.0F;
            if (zoomView.currentScale >= zoomScale) {
                zoomScale = maxScale;
                if (!(zoomView.currentScale < maxScale)) {
                    zoomScale = 1.0F;
                }
            }

            // maxScale is reused to hold the tap x, and the pivot is the tap point truncated to
            // whole pixels.
            maxScale = event.getX();
            float focusY = event.getY();
            int pivotX = (int) maxScale;
            int pivotY = (int) focusY;
            if (zoomView.currentScale > zoomScale) {
                // Zooming out uses an accelerating curve and zooming in a decelerating one; each
                // interpolator is created once and cached on the view.
                AccelerateInterpolator interpolator = zoomView.accelerateInterpolator;
                if (interpolator == null) {
                    interpolator = new AccelerateInterpolator();
                    zoomView.accelerateInterpolator = interpolator;
                }
                zoomView.animator.animateZoom(zoomView.currentScale, zoomScale, pivotX, pivotY, interpolator);
            } else {
                DecelerateInterpolator interpolator = zoomView.decelerateInterpolator;
                if (interpolator == null) {
                    interpolator = new DecelerateInterpolator();
                    zoomView.decelerateInterpolator = interpolator;
                }
                zoomView.animator.animateZoom(zoomView.currentScale, zoomScale, pivotX, pivotY, interpolator);
            }

            WeakHashMap viewMap = ViewCompatHelper2.viewMap;
            // Requests a redraw on the next animation frame so the zoom animation starts.
            zoomView.postInvalidateOnAnimation();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final boolean onDown(MotionEvent event) {
        ZoomView zoomView = this.zoomView;
        OverScroller scroller = zoomView.scroller;
        // Touching down stops any running fling so the content stays under the finger.
        if (!scroller.isFinished()) {
            scroller.abortAnimation();
        }

        if (zoomView.getParent() != null) {
            // Blocks parent interception from the start of the gesture; onScroll may release it
            // later.
            zoomView.getParent().requestDisallowInterceptTouchEvent(true);
        }

        return true;
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        ZoomView zoomView = this.zoomView;
        if (!zoomView.isEnabled()) {
            return false;
        } else {
            // Velocities are negated because the scroll offset moves opposite to the finger, and
            // they are truncated to ints.
            int velocityXInt = (int) -velocityX;
            int velocityYInt = (int) -velocityY;
            zoomView.fling(velocityXInt, velocityYInt);
            return true;
        }
    }

    @Override
    public final void onLongPress(MotionEvent event) {
        ZoomView zoomView = this.zoomView;
        // Long press fires only when the view is enabled, a listener is set and the view is
        // long-clickable.
        if (zoomView.isEnabled() && zoomView.onLongClickListener != null) {
            if (zoomView.isLongClickable()) {
                zoomView.onLongClickListener.onLongClick(zoomView);
            }
        }
    }

    @Override
    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        ZoomView zoomView = this.zoomView;
        if (!zoomView.isEnabled()) {
            return false;
        } else {
            lastScrollTime = System.currentTimeMillis();
            ViewParent parent = zoomView.getParent();
            if (parent != null) {
                // Each clause is false when an edge is reached and pushed against along the
                // dominant axis; for example, scrollX 0, distanceX -10 and distanceY 2 fails the
                // first clause. Then the parent may intercept, unless a pinch is in progress.
                if ((zoomView.getScrollX() != 0 || !(distanceX < 0.0F) || !(Math.abs(distanceX) > Math.abs(distanceY))) && (zoomView.getScrollX() != ZoomView.getMaxScrollX(zoomView) || !(distanceX > 0.0F) || !(Math.abs(distanceX) > Math.abs(distanceY))) && (zoomView.getScrollY() != 0 || !(distanceY < 0.0F) || !(Math.abs(distanceX) < Math.abs(distanceY))) && (zoomView.getScrollY() != ZoomView.getMaxScrollY(zoomView) || !(distanceY > 0.0F) || !(Math.abs(distanceX) < Math.abs(distanceY)))) {
                    parent.requestDisallowInterceptTouchEvent(true);
                } else if (!zoomView.scaleDetector.isInProgress()) {
                    parent.requestDisallowInterceptTouchEvent(false);
                }
            }

            // The scroll is applied whatever the interception decision was, with distances
            // truncated to ints and bounded by the current maximum offsets.
            zoomView.scrollFromGesture((int) distanceX, (int) distanceY, zoomView.getScrollX(), zoomView.getScrollY(), ZoomView.getMaxScrollX(zoomView), ZoomView.getMaxScrollY(zoomView));
            return true;
        }
    }

    @Override
    public final void onShowPress(MotionEvent event) {
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent event) {
        ZoomView zoomView = this.zoomView;
        if (!zoomView.isEnabled()) {
            return false;
        } else {
            // A tap within 200 ms of the last scroll calls no listener but still returns true, so
            // it is consumed.
            if (System.currentTimeMillis() - lastScrollTime > 200L) {
                if (zoomView.onClickListener != null && zoomView.isClickable()) {
                    zoomView.onClickListener.onClick(zoomView);
                }
            }

            return true;
        }
    }

}
