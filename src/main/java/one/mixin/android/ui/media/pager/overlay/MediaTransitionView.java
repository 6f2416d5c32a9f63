/*
 * Draws one media drawable on its own canvas while it moves between a start rect and an end rect,
 * clipped by a rounded crop rect whose corners and alpha are interpolated as well. Each of
 * setupFromThumbnail, enterFrom and animateDismiss stores the drawable and converts screen rects
 * to local ones with toLocalRect. They also fill the start and end rects, crops, radii and alphas,
 * then call applyProgress(0). enterFrom and animateDismiss go on to startAnimation, which drives a
 * 0-to-1 animator. animateExit fills no fields itself, so it animates from whatever an earlier
 * setup left. onDraw reads only the current fields, and hide clears the drawable and makes the
 * view invisible.
 */
package one.mixin.android.ui.media.pager.overlay;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.PathInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import unnamed.EndCallback;
import unnamed.EndListener;
import unnamed.EndState;
import unnamed.FloatRounder;
import unnamed.Joiner;
import unnamed.MathUtils;
import unnamed.MediaThumbLocation;
import unnamed.AnimatedFractionListener;
import unnamed.RadiiUtils;
import unnamed.RectUtils;
import unnamed.TransitionStep;

/**
 * Overlay View that draws a media drawable directly while it animates between
 * two screen rects, clipped by an interpolated rounded crop.
 */
public final class MediaTransitionView extends View {

    /**
     * Easing for the 240 ms exit animation.
     */
    public static final PathInterpolator EXIT_INTERPOLATOR = new PathInterpolator(0.2f, 0.88f, 0.3f, 1f);
    /**
     * Easing for the enter and dismiss animations.
     */
    public static final PathInterpolator ENTER_INTERPOLATOR = new PathInterpolator(0.22f, 0.86f, 0.32f, 1f);

    /**
     * Shared with its owner; onDraw puts its bounds back after each frame and resets its alpha to
     * 255.
     */
    public Drawable drawable;

    /**
     * Where the drawable's bounds sit at progress 0, at progress 1 and at the current progress, in
     * this view's coordinates.
     */
    public final RectF startRect = new RectF();
    public final RectF endRect = new RectF();
    public final RectF currentRect = new RectF();

    /**
     * Clip rects, which can be smaller than the drawable rect, as with a thumbnail that crops its
     * content.
     */
    public final RectF startCrop = new RectF();
    public final RectF endCrop = new RectF();
    public final RectF currentCrop = new RectF();

    /**
     * Eight values, an x and a y radius for each corner, in the order Path.addRoundRect reads
     * them.
     */
    public final float[] startRadii = new float[8];
    public final float[] endRadii = new float[8];
    public final float[] currentRadii = new float[8];

    public float endAlpha = 1f;
    public float startAlpha = 1f;
    public float currentAlpha = 1f;

    /**
     * Reused on every frame rather than allocated in onDraw.
     */
    public final Path clipPath = new Path();
    /**
     * Filled by getLocationOnScreen before toLocalRect is called; toLocalRect subtracts it, so
     * stale values would shift every rect.
     */
    public final int[] locationOnScreen = new int[2];

    /**
     * The running transition, kept so that hide and the next entry point can cancel it.
     */
    public ValueAnimator animator;

    public MediaTransitionView(@NonNull final Context context) {
        this(context, null);
    }

    public MediaTransitionView(@NonNull final Context context,
                               @Nullable final AttributeSet attrs) {
        // Passing 4 leaves bit 2 clear, so attrs reach the superclass.
        this(context, attrs, 4);
    }

    // Bit 2 of defaultsMask drops attrs; the style attribute is always 0.
    public MediaTransitionView(@NonNull final Context context,
                               @Nullable final AttributeSet attrs,
                               final int defaultsMask) {
        super(context, (defaultsMask & 2) != 0 ? null : attrs, 0);
    }

    /**
     * Shows the view at the thumbnail position, with the drawable clipped to the
     * thumbnail's clip rect and corner radii. Returns false when there is no drawable
     * or the view is not laid out.
     */
    public final boolean setupFromThumbnail(@NonNull final MediaThumbLocation location) {
        if (animator != null) {
            animator.cancel();
        }
        animator = null;
        this.drawable = location.drawable;
        // Without a drawable or a size the caller gets false and no rects are computed, though the
        // drawable has already been stored.
        if (drawable == null || getWidth() <= 0 || getHeight() <= 0) {
            return false;
        }

        getLocationOnScreen(locationOnScreen);

        final RectF thumbLocal = toLocalRect(location.screenRect);
        final RectF clipLocal = toLocalRect(location.clipRect);
        // The content size prefers the location's own value, then the drawable's intrinsic size,
        // then 1, so the aspect ratio below never divides by zero.
        final int intrinsicWidth = location.contentWidth > 0 ? location.contentWidth : drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : 1;
        final int intrinsicHeight = location.contentHeight > 0 ? location.contentHeight : drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : 1;

        // Fit the content into the thumbnail rect according to the thumbnail's scale type.
        RectUtils.fitRect(thumbLocal, intrinsicWidth, intrinsicHeight, location.scaleType, startRect);

        // The end rect centers the content inside this view, keeping its aspect ratio.
        final float viewW = getWidth();
        final float viewH = getHeight();
        if (!(viewW <= 0f) && !(viewH <= 0f) && intrinsicWidth > 0 && intrinsicHeight > 0) {
            final float aspect = (float) intrinsicWidth / intrinsicHeight;
            final float fitWidth;
            final float fitHeight;
            // Wider content fills the width, taller content fills the height. For example,
            // 4000x3000 content in a 1080x1920 view has aspect 1.333, which beats 0.5625, so it
            // gets height 810 and top (1920 - 810) / 2 = 555.
            if (aspect > viewW / viewH) {
                fitHeight = viewW / aspect;
                fitWidth = viewW;
            } else {
                fitWidth = aspect * viewH;
                fitHeight = viewH;
            }
            final float left = (viewW - fitWidth) / 2f;
            final float top = (viewH - fitHeight) / 2f;
            endRect.set(left, top, fitWidth + left, fitHeight + top);
        } else {
            endRect.set(0f, 0f, viewW, viewH);
        }

        // The start clip is the thumbnail's visible clip, while the end clip equals the end rect,
        // so nothing is cropped at full size.
        startCrop.set(clipLocal);
        endCrop.set(endRect);
        RadiiUtils.copyRadii(location.cornerRadii, startRadii, 14);
        // End corners are square.
        RadiiUtils.zeroRadii(endRadii);

        startAlpha = 1f;
        endAlpha = 1f;
        currentAlpha = 1f;

        // Draws the first frame at the thumbnail position before the view becomes visible.
        applyProgress(0f);
        setVisibility(VISIBLE);
        return true;
    }

    public final void animateExit(@NonNull final Function0<Unit> onEnd,
                                  @NonNull final Function1<Float, Unit> onAlphaProgress) {
        // Without a drawable or a size it reports full progress and ends at once, so callers still
        // get both callbacks.
        if (drawable == null || getWidth() <= 0 || getHeight() <= 0) {
            onAlphaProgress.invoke(1f);
            onEnd.invoke();
            return;
        }

        final TransitionStep progress = new TransitionStep(this, onAlphaProgress, (byte) 0);
        startAnimation(240, EXIT_INTERPOLATOR, progress, new EndCallback(onEnd, (byte) 18));
    }

    /**
     * Entry animation from a thumbnail rect to the target location. A faster fling
     * velocity gives a shorter animation.
     */
    public final void enterFrom(@NonNull final RectF thumbnailRect,
                                @NonNull final Drawable drawable,
                                @NonNull final MediaThumbLocation targetLocation,
                                final float velocityY,
                                @NonNull final Function1<Float, Unit> onProgress,
                                @NonNull final Function0<Unit> onEnd) {
        if (animator != null) {
            animator.cancel();
        }
        animator = null;
        this.drawable = drawable;
        // Only the size is checked here, because the drawable comes in as a parameter.
        if (getWidth() <= 0 || getHeight() <= 0) {
            onProgress.invoke(1f);
            onEnd.invoke();
            return;
        }
        getLocationOnScreen(locationOnScreen);
        final RectF start = toLocalRect(thumbnailRect);
        final RectF targetScreen = toLocalRect(targetLocation.screenRect);
        final RectF targetClip = toLocalRect(targetLocation.clipRect);
        final int intrinsicWidth = targetLocation.contentWidth > 0 ? targetLocation.contentWidth : drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : 1;
        final int intrinsicHeight = targetLocation.contentHeight > 0 ? targetLocation.contentHeight : drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : 1;

        // The start rect and crop match the thumbnail rect exactly, with square corners; the end
        // side takes the target's scale type, clip and corner radii.
        startRect.set(start);
        startCrop.set(start);
        // Fit the final media inside the target rect according to the target's scale type.
        RectUtils.fitRect(targetScreen, intrinsicWidth, intrinsicHeight, targetLocation.scaleType, endRect);
        endCrop.set(targetClip);

        RadiiUtils.zeroRadii(startRadii);
        RadiiUtils.copyRadii(targetLocation.cornerRadii, endRadii, 14);
        startAlpha = 1f;
        endAlpha = 1f;
        currentAlpha = 1f;
        applyProgress(0f);
        setVisibility(VISIBLE);

        // Example: velocityY -3000 gives 3000 / 4500 ≈ 0.67, for a duration of 235 - 47 ≈ 188 ms;
        // any speed from 4500 up gives the minimum of 165 ms, and 0 gives 235 ms.
        final float velocity = MathUtils.clamp(Math.abs(velocityY) / 4500f, 0f, 1f);
        final long enterDuration = (long) (235f - velocity * 70f);
        startAnimation(enterDuration, ENTER_INTERPOLATOR, new TransitionStep(this, onProgress, (byte) 1), new EndCallback(onEnd, (byte) 19));
    }

    /**
     * Dismiss animation: the media shrinks and fades out, moving a short distance
     * up or down when the release velocity points that way.
     */
    public final void animateDismiss(@NonNull final RectF mediaScreenRect,
                                     @NonNull final Drawable mediaDrawable,
                                     final float velocityY,
                                     @NonNull final Function1<Float, Unit> onProgress,
                                     @NonNull final Function0<Unit> onEnd) {
        if (animator != null) {
            animator.cancel();
        }
        animator = null;
        drawable = mediaDrawable;
        if (getWidth() <= 0 || getHeight() <= 0) {
            onProgress.invoke(1f);
            onEnd.invoke();
            return;
        }

        getLocationOnScreen(locationOnScreen);
        final RectF start = toLocalRect(mediaScreenRect);
        startRect.set(start);
        startCrop.set(start);

        // Within ±400 the centre stays put; beyond that the media travels 14% of the view height
        // in the fling direction. On a 2000 px view, velocityY 900 moves the centre 280 px down
        // while the size drops to 84%.
        final float directional = velocityY > 400f
                ? 1f : velocityY < -400f ? -1f : 0f;
        final float distance = getHeight() * 0.14f;
        final float targetCenterX = start.centerX();
        final float targetCenterY = start.centerY() + directional * distance;
        final float targetWidth = start.width() * 0.84f;
        final float targetHeight = start.height() * 0.84f;
        endRect.set(targetCenterX - targetWidth / 2f, targetCenterY - targetHeight / 2f,
                targetCenterX + targetWidth / 2f, targetCenterY + targetHeight / 2f);
        // The crop follows the rect with square corners throughout; only alpha changes, fading
        // from 1 to 0.
        endCrop.set(endRect);

        RadiiUtils.zeroRadii(startRadii);
        RadiiUtils.zeroRadii(endRadii);
        startAlpha = 1f;
        endAlpha = 0f;
        currentAlpha = 1f;
        applyProgress(0f);
        setVisibility(VISIBLE);

        startAnimation(190L, ENTER_INTERPOLATOR, new TransitionStep(this, onProgress, (byte) 2), new EndCallback(onEnd, (byte) 20));
    }

    public final void startAnimation(final long durationMs, @NonNull final PathInterpolator interpolator,
                                     @NonNull final Function1<Float, Unit> onProgress,
                                     @NonNull final Function0<Unit> onEnd) {
        final EndState ended = new EndState(0);
        // Each call builds a fresh animator and stores it in the field, so hide and the next entry
        // point can cancel it.
        final ValueAnimator valueAnimator = ValueAnimator.ofFloat(0f, 1f);
        valueAnimator.setDuration(durationMs);
        valueAnimator.setInterpolator(interpolator);
        valueAnimator.addUpdateListener(new AnimatedFractionListener((byte) 16, onProgress));
        valueAnimator.addListener(new EndListener(ended, this, onEnd, (byte) 1));
        valueAnimator.start();
        animator = valueAnimator;
    }

    public final void hide() {
        if (animator != null) {
            animator.cancel();
        }
        animator = null;
        // INVISIBLE keeps the laid-out size, which the entry points need because they bail out
        // when width or height is 0.
        setVisibility(INVISIBLE);
        drawable = null;
    }

    public final RectF toLocalRect(@NonNull final RectF screenRect) {
        // Subtracts the last stored screen position; for example, a screen rect with top 300 in a
        // view placed at y 100 becomes top 200.
        return new RectF(
            screenRect.left - locationOnScreen[0],
            screenRect.top - locationOnScreen[1],
            screenRect.right - locationOnScreen[0],
            screenRect.bottom - locationOnScreen[1]
        );
    }

    public final void applyProgress(final float progress) {
        // Rects and crops move linearly with progress, and radii and alpha are worked out per
        // value.
        RectUtils.lerpRect(startRect, endRect, progress, currentRect);
        RectUtils.lerpRect(startCrop, endCrop, progress, currentCrop);
        for (int index = 0; index < 8; index++) {
            currentRadii[index] = Joiner.interpolate(endRadii[index], startRadii[index], progress, startRadii[index]);
        }
        currentAlpha = Joiner.interpolate(endAlpha, startAlpha, progress, startAlpha);
        // Schedules onDraw so the new fields are drawn.
        invalidate();
    }

    @Override
    public final void onDraw(@NonNull final Canvas canvas) {
        final Drawable drawable = this.drawable;
        // Nothing is drawn while there is no drawable or the current rect has collapsed.
        if (drawable == null || currentRect.width() <= 0f || currentRect.height() <= 0f) return;

        // Saving and restoring the canvas keeps the clip from affecting later drawing.
        final int saved = canvas.save();
        clipPath.reset();
        clipPath.addRoundRect(currentCrop, currentRadii, Path.Direction.CW);
        canvas.clipPath(clipPath);

        // The drawable's bounds and alpha are used for this frame only and put back after drawing;
        // alpha goes back to 255 rather than its earlier value.
        final Rect originalBounds = drawable.copyBounds();
        // The clamped alpha is scaled to the 0..255 range the drawable takes.
        final int alpha = FloatRounder.round(MathUtils.clamp(currentAlpha, 0f, 1f) * 255f);
        drawable.setAlpha(alpha);
        drawable.setBounds(FloatRounder.round(currentRect.left), FloatRounder.round(currentRect.top),
                FloatRounder.round(currentRect.right), FloatRounder.round(currentRect.bottom));
        drawable.draw(canvas);
        drawable.setBounds(originalBounds);
        drawable.setAlpha(255);

        canvas.restoreToCount(saved);
    }

}
