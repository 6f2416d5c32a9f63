/*
 * Animator update listener that applies each frame's animated value to a snackbar's view, with the
 * property chosen by the kind byte. Kind 0 sets alpha and kind 1 sets the same scale on both axes,
 * and both expect a Float value. Every other kind sets translationY from an Integer value. An
 * animator that produces the other number type fails with a ClassCastException on the first
 * update.
 */
package unnamed;

import android.animation.ValueAnimator;

public final class ViewAnimationUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final byte kind;
    public final com.google.android.material.snackbar.BaseTransientBottomBar target;

    public ViewAnimationUpdater(com.google.android.material.snackbar.BaseTransientBottomBar baseSnackbar, byte kind) {
        this.kind = kind;
        this.target = baseSnackbar;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        byte b = this.kind;
        com.google.android.material.snackbar.BaseTransientBottomBar baseSnackbar = this.target;
        switch (b) {
            case 0:
                baseSnackbar.getView().setAlpha(((Float) animation.getAnimatedValue()).floatValue());
                return;
            case 1:
                float floatValue = ((Float) animation.getAnimatedValue()).floatValue();
                baseSnackbar.getView().setScaleX(floatValue);
                // Applying one value to both axes keeps the view's aspect ratio while it grows or
                // shrinks.
                baseSnackbar.getView().setScaleY(floatValue);
                return;
            case 2:
                int intValue = ((Integer) animation.getAnimatedValue()).intValue();
                // The integer pixel offset widens to float for setTranslationY; a value of 48
                // moves the view 48 pixels down.
                baseSnackbar.getView().setTranslationY(intValue);
                return;
            default:
                int intValue2 = ((Integer) animation.getAnimatedValue()).intValue();
                baseSnackbar.getView().setTranslationY(intValue2);
                return;
        }
    }
}
