/*
 * Draws an animated stroked arc as an Android Drawable. The arc's position and length come from
 * three angles that animator update listeners change, and draw() turns them into one drawArc call
 * inside the drawable's bounds. start() zeroes the angles and runs the rotate and grow animators,
 * while stop() cancels all four animators. The paint is set up once in the constructor, and
 * setAlpha and setColorFilter only forward to it.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

import one.mixin.android.widget.fabprogresscircle.progressarc.animations.ArcAnimationFactory$Type;

public final class ArcProgressDrawable extends Drawable implements Animatable {
	/**
	 * Angles in degrees read by draw(); start() resets all three to 0.
	 */
	public float startAngle;
	public float sweepAngle;
	public float rotation;
	public final RectF arcBounds = new RectF();
	public final Paint arcPaint;
	public ArcAnimatorBuilder animatorBuilder;
	public ValueAnimator rotateAnimator;
	public ValueAnimator growAnimator;
	public ValueAnimator shrinkAnimator;
	public ValueAnimator completeAnimator;
	public short duration;
	/**
	 * Selects which end of the arc is anchored at rotation minus startAngle; see draw().
	 */
	public boolean reversed;
	public boolean running;
	public byte animationSteps;

	public ArcProgressDrawable(float strokeWidth, int progressColor, boolean roundedCorners) {
		this.arcPaint = new Paint();
		Paint paint = arcPaint;
		paint.setAntiAlias(true);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(strokeWidth);
		paint.setStrokeCap(roundedCorners ? Paint.Cap.ROUND : Paint.Cap.BUTT);
		paint.setColor(progressColor);
		// Animators are built here so start() and stop() can use them right after construction.
		initAnimators();
	}

	@Override
	public final void draw(Canvas canvas) {
		// Without reversal the arc is shifted back by its own sweep, so it ends at rotation minus
		// startAngle; reversed, it begins there. Example: rotation 90, startAngle 0 and sweep 60
		// give a start of 390, that is 30, and an end at 90.
		float angle = rotation - startAngle;
		float sweep = sweepAngle;
		if (!reversed) {
			angle += 360.0f - sweep;
		}
		canvas.drawArc(arcBounds, angle, sweep, false, arcPaint);
	}

	@Override
	public final int getOpacity() {
		return 4;
	}

	@Override
	public final boolean isRunning() {
		return running;
	}

	@Override
	public final void onBoundsChange(Rect rect) {
		super.onBoundsChange(rect);
		RectF rectF = arcBounds;
		rectF.left = rect.left;
		rectF.right = rect.right;
		rectF.top = rect.top;
		rectF.bottom = rect.bottom;
	}

	@Override
	public final void setAlpha(int alpha) {
		arcPaint.setAlpha(alpha);
	}

	@Override
	public final void setColorFilter(ColorFilter colorFilter) {
		arcPaint.setColorFilter(colorFilter);
	}

	@Override // android.graphics.drawable.Animatable
	public final void start() {
		running = true;
		sweepAngle = 0.0f;
		startAngle = 0.0f;
		rotation = 0.0f;
		rotateAnimator.start();
		growAnimator.start();
		invalidateSelf();
	}

	@Override // android.graphics.drawable.Animatable
	public final void stop() {
		running = false;
		rotateAnimator.cancel();
		growAnimator.cancel();
		shrinkAnimator.cancel();
		completeAnimator.cancel();
		invalidateSelf();
	}

	public final void initAnimators() {
		ArcAnimatorBuilder builder = new ArcAnimatorBuilder((byte) 14);
		this.animatorBuilder = builder;
		animationSteps = (byte) 20;
		duration = (short) 300;
		// Each animator gets its own update listener bound to this drawable; the rotate animator
		// has no end listener.
		this.rotateAnimator = ArcAnimatorBuilder.createAnimator(ArcAnimationFactory$Type.ROTATE, new ArcUpdateListener(this, (byte) 0), null);
		this.growAnimator = ArcAnimatorBuilder.createAnimator(ArcAnimationFactory$Type.GROW, new ArcUpdateListener(this, (byte) 1), new ArcEndListener(this, (byte) 0));
		this.shrinkAnimator = ArcAnimatorBuilder.createAnimator(ArcAnimationFactory$Type.SHRINK, new ArcUpdateListener(this, (byte) 2), new ArcEndListener(this));
		this.completeAnimator = ArcAnimatorBuilder.createAnimator(ArcAnimationFactory$Type.COMPLETE, new ArcUpdateListener(this, (byte) 3), new ArcEndListener(this, (byte) 2));
	}
}
