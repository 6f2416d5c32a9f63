/*
 * A progress bar whose indeterminate drawable is an ArcProgressDrawable, with a short fade-out
 * that also stops the drawable and a scale-down animation whose size depends on sizeOffset.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.animation.DecelerateInterpolator;
import android.widget.ProgressBar;

public final class IndeterminateProgressBar extends ProgressBar {
    public HideTask hideRunnable;
    public int sizeOffset;

    public static ArcProgressDrawable getDrawableOf(IndeterminateProgressBar indeterminateProgressBar) {
        return indeterminateProgressBar.getDrawable();
    }

    /**
     * The cast is unchecked, so the indeterminate drawable must be an ArcProgressDrawable.
     */
    private ArcProgressDrawable getDrawable() {
        return (ArcProgressDrawable) getIndeterminateDrawable();
    }

    public IndeterminateProgressBar(Context context) {
        super(context);
    }

    public final void fadeOutAndStop() {
        // Cancels a pending hideRunnable so that it cannot fire once the fade-out has begun.
        removeCallbacks(this.hideRunnable);
        getDrawable().stop();
        ObjectAnimator.ofFloat(this, "alpha", 1.0f, 0.0f).setDuration(100L).start();
    }

    public AnimatorSet getScaleDownAnimator() {
        // The scale factor is w/(w+sizeOffset+5); a width of 100 with sizeOffset 15 gives 100/120,
        // about 0.83, on both axes.
        float width = ((float) getWidth()) / ((float) ((getWidth() + this.sizeOffset) + 5));
        ObjectAnimator objectAnimatorOfFloat = ObjectAnimator.ofFloat(this, "scaleX", width);
        ObjectAnimator objectAnimatorOfFloat2 = ObjectAnimator.ofFloat(this, "scaleY", width);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(150L).setInterpolator(new DecelerateInterpolator());
        animatorSet.playTogether(objectAnimatorOfFloat, objectAnimatorOfFloat2);
        animatorSet.addListener(new AnimatorCallbacks((byte) 1, this));
        return animatorSet;
    }

    public void setInternalListener(InternalListener internalListener) {
    }
}
