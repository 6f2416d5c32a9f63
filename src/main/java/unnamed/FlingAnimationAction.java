/*
 * Runs on each frame of a decay fling over a list. It turns the change in the animated value into
 * a scrollBy step, clamped to $breakThreshold. The fling stops when a step is not fully consumed
 * or the value passes $maxPixels. After two or more counts in $velocityTracker it may snap toward
 * $exceed. At the end, the shouldContinueScroll and isInRange checks decide whether to snap to
 * $exceed and cancel, to end by throwing AnimationCancelledException, or to let the animation
 * continue.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FlingAnimationAction implements Function1 {
	public final SpringFunction $accessor;
	public final float $breakThreshold;
	public final CacheEntry $decayAnimation;
	public final int $exceed;
	public final BackupSettings $job;
	public final byte $layoutDirection;
	public final FloatHolder $lastValue;
	public final float $maxPixels;
	public final boolean $reverveDirection;
	public final CountHolder $velocityTracker;

	public FlingAnimationAction(SpringFunction $accessor, int $exceed, float $breakThreshold, FloatHolder $lastValue, BackupSettings $job, boolean $reverseDirection, float $maxPixels, CountHolder $velocityTracker, int $layoutDirection, CacheEntry $decayAnimation) {
		this.$accessor = $accessor;
		this.$exceed = $exceed;
		this.$breakThreshold = $breakThreshold;
		this.$lastValue = $lastValue;
		this.$job = $job;
		this.$reverveDirection = $reverseDirection;
		this.$maxPixels = $maxPixels;
		this.$velocityTracker = $velocityTracker;
		this.$layoutDirection = (byte)$layoutDirection;
		this.$decayAnimation = $decayAnimation;
	}

	@Override
	public final Object invoke(Object p1) {
		AnimatedValue $this$animateDecay = (AnimatedValue) p1;
		// The scroll step runs only when isInRange returns false for $exceed, whatever the local's
		// name says.
		boolean outOfRange = CoroutineUtils.isInRange(this.$accessor, this.$exceed);
		if (!outOfRange) {
			float desiredValue = ((Number) $this$animateDecay.valueState.getValue()).floatValue();
			// The sign of the threshold picks the bound: threshold 300 turns 420 into 300, and
			// threshold -300 turns -420 into -300.
			if (this.$breakThreshold > 0.0F) {
				desiredValue = desiredValue > this.$breakThreshold ? this
						.$breakThreshold
				                                                                                      : desiredValue;
			} else {
				desiredValue = desiredValue < this.$breakThreshold ? this
						.$breakThreshold
				                                                                                      : desiredValue;
			}

			// $lastValue holds what has already been scrolled, so only the step since the last
			// frame is applied; for example, last 100 and desired 140 scroll 40.
			float dif = desiredValue - this.$lastValue.value;
			float consumed = this.$accessor.scrollBy(dif);
			if (!CoroutineUtils.isInRange(this.$accessor, this.$exceed) && !CoroutineUtils.shouldContinueScroll(this.$reverveDirection, this.$accessor, this.$exceed)) {
				// A partial consume means the list could not move the full step, so the fling is
				// cancelled and $job.value is cleared before returning.
				if (dif != consumed) {
					$this$animateDecay.cancelAnimation();
					this.$job.value = false;
					return Unit.INSTANCE;
				}

				// $lastValue advances only after a fully consumed step, so the next frame's
				// difference starts from what was really scrolled.
				this.$lastValue.value += dif;
				if (this.$reverveDirection) {
					if (((Number) $this$animateDecay.valueState.getValue()).floatValue() > this.$maxPixels) {
						$this$animateDecay.cancelAnimation();
					}
				} else if (((Number) $this$animateDecay.valueState.getValue()).floatValue() < -this.$maxPixels) {
					$this$animateDecay.cancelAnimation();
				}

				int count = this.$velocityTracker.value;
				if (this.$reverveDirection) {
					// With exceed 10, layoutDirection 1 and first visible index 8, the gap 2
					// exceeds 1, so the list snaps to item 9.
					if (count >= 2 && this.$exceed - this.$accessor.firstVisibleIndex() > this.$layoutDirection) {
						this.$accessor.snapToItem(this.$exceed - this.$layoutDirection);
					}
				} else if (count >= 2 && this.$accessor.lastVisibleIndex() - this.$exceed > this.$layoutDirection) {
					this.$accessor.snapToItem(this.$exceed + this.$layoutDirection);
				}
			}
		}

		// This is checked on every frame, even when the scroll step above was skipped.
		if (CoroutineUtils.shouldContinueScroll(this.$reverveDirection, this.$accessor, this.$exceed)) {
			this.$accessor.snapToItem(this.$exceed);
			this.$job.value = false;
			$this$animateDecay.cancelAnimation();
			return Unit.INSTANCE;
		} else if (CoroutineUtils.isInRange(this.$accessor, this.$exceed)) {
			int index = this.$accessor.offsetTo(this.$exceed);
			// Ends the animation by throwing, carrying the offset to $exceed and the decay
			// animation's value, so the caller must catch it.
			throw new AnimationCancelledException(index, (q90) this
					.$decayAnimation.value);
		} else {
			return Unit.INSTANCE;
		}
	}
}
