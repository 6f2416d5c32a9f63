/*
 * Keeps the layout's animating flag true from start or repeat until the animation ends or is
 * cancelled.
 */
package unnamed;

import android.animation.Animator;

import one.mixin.android.widget.animation.ExpandLayout;

public final class ExpandAnimatorListener implements Animator.AnimatorListener {
	public final ExpandLayout layout;

	public ExpandAnimatorListener(ExpandLayout layout) {
		this.layout = layout;
	}

	/**
	 * getClass on a null animator throws NullPointerException before the flag changes; the other
	 * three callbacks do the same.
	 */
	public final void onAnimationCancel(Animator animator) {
		animator.getClass();
		this.layout.animating = false;
	}

	public final void onAnimationEnd(Animator animator) {
		animator.getClass();
		this.layout.animating = false;
	}

	public final void onAnimationRepeat(Animator animator) {
		animator.getClass();
		this.layout.animating = true;
	}

	public final void onAnimationStart(Animator animator) {
		animator.getClass();
		this.layout.animating = true;
	}
}
