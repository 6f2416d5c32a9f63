/*
 * Turns a mostly vertical drag on the media content into a drag-to-dismiss gesture.
 * onInterceptTouchEvent watches the raw touch stream from ACTION_DOWN. It gives up on horizontal,
 * multi-pointer or content-consumed moves, and claims the gesture once a move passes the touch
 * slop and is clearly vertical. onTouchEvent then turns the offset since the claim into
 * translation, scale and a progress value, which applyTransforms copies onto every child. On
 * release or cancel, settle either reports a dismissal to the listener or starts an animator that
 * takes the content back to rest; the drag flags, velocity tracker and transform fields are shared
 * across these paths, and resetState clears them.
 */
package one.mixin.android.ui.media.pager.overlay;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.view.animation.PathInterpolator;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import one.mixin.android.ui.media.pager.PlayerView;
import one.mixin.android.widget.PhotoView.PhotoView;

import unnamed.dismiss.DismissListener;
import unnamed.MathUtils;
import unnamed.SettleUpdateListener;
import unnamed.dismiss.TaggedAnimatorListener;
import unnamed.ZoomView;

/**
 * Applies drag/fling dismissal motion to the media content.
 *
 * <p>A drag starts only on a clearly vertical move while the primary content is not zoomed,
 * scrolled or being scrubbed. Horizontal moves are left to the parent.</p>
 */
public final class MediaDismissLayout extends FrameLayout {

    /**
     * Cubic Bezier easing for the 220 ms return-to-rest animation: it moves quickly at first and
     * eases into the end.
     */
    public static final PathInterpolator SETTLE_INTERPOLATOR = new PathInterpolator(0.2f, 0.88f, 0.3f, 1f);

    /**
     * Receives onDragStart, onDrag with the progress and onDismiss with the release velocity;
     * every call is null-checked, so without a listener these events are simply dropped.
     */
    public DismissListener dismissListener;

    /**
     * Scaled touch slop in pixels; a move must pass it before it is classed as horizontal or
     * vertical, and a fling dismissal also needs more than twice this distance.
     */
    public final int touchSlop;
    /**
     * Three and a half times the platform minimum fling velocity, compared against pixels per
     * second in settle; for example, a 50 px/s minimum gives 175 px/s.
     */
    public final float flingThreshold;

    /**
     * Obtained on each ACTION_DOWN and recycled through releaseVelocityTracker; it is null between
     * gestures, which is why every use checks it.
     */
    public VelocityTracker velocityTracker;
    /**
     * Raw screen coordinates of the last ACTION_DOWN, used only to classify the first moves of a
     * gesture.
     */
    public float downX;
    public float downY;
    /**
     * Raw position at the move that claimed the drag; measuring drag offsets from here keeps the
     * content from jumping by the slop distance.
     */
    public float dragStartX;
    public float dragStartY;
    /**
     * True from the moment the intercept claims the gesture until settle or resetState clears it.
     */
    public boolean isDragging;
    /**
     * Set once the gesture has been left to the parent or the content; later moves are then
     * ignored until the next down, up or cancel resets it.
     */
    public boolean isGestureRejected;
    public boolean dismissEnabled = true;

    /**
     * Current transform of every child, kept in fields so settle can animate from it and the
     * getters can report it.
     */
    public float translationX;
    public float translationY;
    public float scale = 1f;
    /**
     * Runs from 0 to 1 as the vertical offset grows to 48% of the height.
     */
    public float dismissProgress;

    /**
     * Latest return-to-rest animator, kept so a new touch, resetState or detaching can cancel it.
     */
    public ValueAnimator settleAnimator;

    public MediaDismissLayout(@NonNull Context context) {
        this(context, null);
    }

    public MediaDismissLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        // Passing 4 leaves bit 2 clear, so attrs reach the superclass.
        this(context, attrs, 4);
    }

    // Bit 2 of defaultsMask drops attrs; the style attribute is always 0.
    public MediaDismissLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defaultsMask) {
        super(context, (defaultsMask & 2) != 0 ? null : attrs, 0);
        final ViewConfiguration config = ViewConfiguration.get(context);
        touchSlop = config.getScaledTouchSlop();
        flingThreshold = config.getScaledMinimumFlingVelocity() * 3.5f;
    }

    public final void setDismissListener(@Nullable DismissListener listener) {
        dismissListener = listener;
    }

    public final DismissListener getDismissListener() {
        return dismissListener;
    }

    public final void setDismissEnabled(boolean enabled) {
        dismissEnabled = enabled;
    }

    public final boolean getDismissEnabled() {
        return dismissEnabled;
    }

    public final float getCurrentScale() {
        return scale;
    }

    public final float getCurrentTranslationX() {
        return translationX;
    }

    public final float getCurrentTranslationY() {
        return translationY;
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops a pending return animation and returns the velocity tracker to its pool when the
        // view leaves the window.
        if (settleAnimator != null) {
            settleAnimator.cancel();
        }
        settleAnimator = null;
        releaseVelocityTracker();
    }

    @Override
    public final boolean onInterceptTouchEvent(@NonNull MotionEvent event) {
        // With dismissal disabled the layout never intercepts, so children get every event.
        if (!dismissEnabled) return false;
        final int action = event.getActionMasked();
        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                // A new touch stops any running settle animation before the new gesture is
                // tracked.
                if (settleAnimator != null) {
                    settleAnimator.cancel();
                }
                downX = event.getRawX();
                downY = event.getRawY();
                isDragging = false;
                isGestureRejected = false;
                // Recycles any tracker left from an earlier gesture before obtaining a fresh one.
                releaseVelocityTracker();
                velocityTracker = VelocityTracker.obtain();
                velocityTracker.addMovement(event);
                // Down is never intercepted, so children always see the start of a gesture.
                return false;
            }
            case MotionEvent.ACTION_MOVE: {
                // Once rejected, or as soon as a second finger is down, the remaining moves stay
                // with the children.
                if (isGestureRejected || event.getPointerCount() > 1) return false;
                if (velocityTracker != null) velocityTracker.addMovement(event);
                final float dx = event.getRawX() - downX;
                final float dy = event.getRawY() - downY;
                final float adx = Math.abs(dx);
                final float ady = Math.abs(dy);
                // A move past the slop that is wider than tall gives up the gesture for the rest
                // of the touch. Between the two tests there is a dead zone: with slop 16, dx 20
                // and dy 20 matches neither, so the decision waits for later moves.
                if (adx > touchSlop && adx > ady) {
                    isGestureRejected = true;
                    return false;
                }
                // Vertical needs a 15% margin over the horizontal distance; for example, dy 30
                // needs |dx| below about 26.
                if (ady > touchSlop && ady > adx * 1.15f) {
                    // Leave the gesture to the content while it is zoomed, scrolled or being
                    // scrubbed; only a clearly vertical drag on resting content starts a dismiss.
                    final View target = getPrimaryContentChild();
                    if (target != null) {
                        if (target instanceof PhotoView) {
                            // A PhotoView counts as resting up to scale 1.02, which leaves room
                            // for rounding after zooming out.
                            if (!(((PhotoView) target).getScale() <= 1.02f)) {
                                isGestureRejected = true;
                                return false;
                            }
                        } else if (target instanceof ZoomView) {
                            final ZoomView zoomView = (ZoomView) target;
                            // A ZoomView keeps the gesture when it is zoomed clearly past its
                            // minimum and above 1.02. It also keeps it while it can still scroll
                            // in the drag direction: a downward drag needs it at the top, and an
                            // upward drag needs it unable to scroll further down.
                            if (zoomView.getScale() > zoomView.getMinScale() + 0.05f && zoomView.getScale() > 1.02f
                                    || (dy > 0 ? zoomView.getScrollY() > 0 : zoomView.canScrollVertically(1))) {
                                isGestureRejected = true;
                                return false;
                            }
                        } else if (target instanceof PlayerView
                                && ((PlayerView) target).getPlayerControlView().getScrubbing()) {
                            // A player whose control view reports scrubbing keeps the gesture.
                            isGestureRejected = true;
                            return false;
                        }
                    }
                    // Offsets are measured from this point from now on, and the parent is told not
                    // to intercept, so it cannot take the rest of the gesture.
                    isDragging = true;
                    dragStartX = event.getRawX();
                    dragStartY = event.getRawY();
                    final ViewParent parent = getParent();
                    if (parent != null) parent.requestDisallowInterceptTouchEvent(true);
                    if (dismissListener != null) dismissListener.onDragStart();
                    // Returning true sends the following events to onTouchEvent.
                    return true;
                }
                return false;
            }
            case MotionEvent.ACTION_POINTER_DOWN: {
                // A second finger ends dismissal for this gesture; an active drag goes back to
                // rest instead of dismissing.
                isGestureRejected = true;
                if (isDragging) {
                    settle(true);
                    return false;
                }
                return false;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                // Clears the rejection so the next gesture starts fresh.
                isGestureRejected = false;
                releaseVelocityTracker();
                return false;
            }
            default:
                return false;
        }
    }

    @Override
    public final boolean onTouchEvent(@NonNull MotionEvent event) {
        if (!dismissEnabled) return false;
        final int action = event.getActionMasked();
        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                downX = event.getRawX();
                downY = event.getRawY();
                releaseVelocityTracker();
                velocityTracker = VelocityTracker.obtain();
                velocityTracker.addMovement(event);
                // Claiming the down keeps this layout in the event stream when no child consumes
                // it, so later moves can still reach the drag code.
                return true;
            }
            case MotionEvent.ACTION_MOVE: {
                // Moves only count after the intercept has set isDragging.
                if (!isDragging) return false;
                if (velocityTracker != null) velocityTracker.addMovement(event);
                final float dx = event.getRawX() - dragStartX;
                final float dy = event.getRawY() - dragStartY;
                // The minimum of 1 keeps the divisions below finite before layout, when the height
                // is still 0.
                final int height = Math.max(getHeight(), 1);
                // Example on a 1000 px tall view: dy 240 gives progress 240 / 480 = 0.5 and scale
                // 1 - 240 / 1450 ≈ 0.83; scale stops at 0.62 once |dy| reaches about 551 px.
                dismissProgress = MathUtils.clamp(Math.abs(dy) / (height * 0.48f), 0f, 1f);
                // Horizontal movement is damped to 85% of the finger's motion, while vertical
                // movement follows it one to one.
                translationX = dx * 0.85f;
                translationY = dy;
                scale = MathUtils.clamp(1f - Math.abs(dy) / (height * 1.45f), 0.62f, 1f);
                applyTransforms();
                if (dismissListener != null) {
                    dismissListener.onDrag(dismissProgress);
                }
                return true;
            }
            case MotionEvent.ACTION_POINTER_DOWN: {
                if (isDragging) {
                    settle(true);
                }
                return false;
            }
            // A cancelled drag always goes back to rest and never dismisses.
            case MotionEvent.ACTION_CANCEL: {
                if (isDragging) {
                    settle(true);
                    return true;
                }
                releaseVelocityTracker();
                return false;
            }
            case MotionEvent.ACTION_UP: {
                if (isDragging) {
                    // The up event is added so that the release velocity includes the last
                    // movement.
                    if (velocityTracker != null) velocityTracker.addMovement(event);
                    settle(false);
                    return true;
                }
                releaseVelocityTracker();
                return false;
            }
            default:
                // Other actions go to the default FrameLayout handling.
                return super.onTouchEvent(event);
        }
    }

    /**
     * Every child gets the same translation and scale, not only the primary one; scaling uses each
     * child's own pivot, which defaults to its centre.
     */
    public final void applyTransforms() {
        for (int index = 0, count = getChildCount(); index < count; index++) {
            final View child = getChildAt(index);
            child.setTranslationX(translationX);
            child.setTranslationY(translationY);
            child.setScaleX(scale);
            child.setScaleY(scale);
        }
    }

    /**
     * Ends a drag. With forceCancel true the content always goes back to rest; with false,
     * distance or speed decides.
     */
    public final void settle(boolean forceCancel) {
        isDragging = false;
        final ViewParent parent = getParent();
        // Lets the parent intercept again.
        if (parent != null) parent.requestDisallowInterceptTouchEvent(false);

        final float vy;
        if (velocityTracker != null) {
            // Units of 1000 give pixels per second, the unit flingThreshold is in.
            velocityTracker.computeCurrentVelocity(1000);
            vy = velocityTracker.getYVelocity();
        } else {
            vy = 0f;
        }
        releaseVelocityTracker();

        final int height = Math.max(getHeight(), 1);
        // Because && binds tighter than ||, this dismisses past 13% of the height, or on a fast
        // fling that has also moved more than twice the slop. For example, on a 1000 px view
        // |translationY| 140 dismisses at any speed, while 40 dismisses only on a fast fling when
        // the slop is below 20.
        if (!forceCancel && (Math.abs(translationY) > height * 0.13f
                || Math.abs(vy) > flingThreshold && Math.abs(translationY) > touchSlop * 2f)) {
            if (dismissListener != null) {
                // On dismissal the transform is left where the finger released it, and the
                // listener gets the signed vertical velocity.
                dismissListener.onDismiss(vy);
            }
        } else {
            // Animate the content back from its current transform.
            final float startX = translationX;
            final float startY = translationY;
            final float startScale = scale;
            final float startProgress = dismissProgress;

            // Only one settle animator runs at a time; the field holds the latest one.
            if (settleAnimator != null) settleAnimator.cancel();
            final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
            animator.setDuration(220);
            animator.setInterpolator(SETTLE_INTERPOLATOR);
            animator.addUpdateListener(new SettleUpdateListener(this, startX, startY, startScale, startProgress));
            animator.addListener(new TaggedAnimatorListener((byte) 11, this));
            animator.start();
            settleAnimator = animator;
        }
    }

    /** Cancels any running settle animation and clears the dismissal transform. */
    public final void resetState() {
        if (settleAnimator != null) {
            settleAnimator.cancel();
        }
        settleAnimator = null;
        isDragging = false;
        translationX = 0f;
        translationY = 0f;
        scale = 1f;
        dismissProgress = 0f;
        // Pushes the cleared values to the children at once instead of waiting for the next move.
        applyTransforms();
    }

    /** Returns the first visible media child, or the first child when there is none. */
    @Nullable
    public final View getPrimaryContentChild() {
        for (int index = 0, count = getChildCount(); index < count; index++) {
            final View child = getChildAt(index);
            // A media child that is GONE is skipped; null comes back only when the layout has no
            // children at all.
            if ((child instanceof PhotoView || child instanceof ZoomView || child instanceof PlayerView)
                    && child.getVisibility() != GONE) {
                return child;
            }
        }
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    /**
     * Can be called repeatedly: a null tracker is skipped, and the field always ends up null.
     */
    public final void releaseVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
        }
        velocityTracker = null;
    }
}
