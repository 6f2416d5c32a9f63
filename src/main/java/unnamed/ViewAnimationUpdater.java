package unnamed;

import android.animation.ValueAnimator;

/**
 * Each kind reads the animator's value as a different type, so the animator must be built to
 * match: floats for kinds 0 and 1, ints otherwise.
 */
public final class ViewAnimationUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final byte kind;
    public final BaseSnackbar target;

    public ViewAnimationUpdater(BaseSnackbar baseSnackbar, byte kind) {
        this.kind = kind;
        this.target = baseSnackbar;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        byte b = this.kind;
        BaseSnackbar baseSnackbar = this.target;
        switch (b) {
            case 0:
                baseSnackbar.view.setAlpha(((Float) animation.getAnimatedValue()).floatValue());
                return;
            case 1:
                // One value drives both axes, so the view always scales evenly.
                float floatValue = ((Float) animation.getAnimatedValue()).floatValue();
                baseSnackbar.view.setScaleX(floatValue);
                baseSnackbar.view.setScaleY(floatValue);
                return;
            case 2:
                int intValue = ((Integer) animation.getAnimatedValue()).intValue();
                baseSnackbar.view.setTranslationY(intValue);
                return;
            default:
                int intValue2 = ((Integer) animation.getAnimatedValue()).intValue();
                baseSnackbar.view.setTranslationY(intValue2);
                return;
        }
    }
}
