/*
 * Drives a full-screen flash overlay. apply saves the current brightness, sets it to full and
 * starts a 0-to-1 animation that updates the view and notifies the listener when it completes.
 * clear cancels any running animation, hides the view and restores the saved brightness. The two
 * methods share animator and originalAlpha, so a clear before any apply restores 0.
 */
package unnamed;

import android.animation.ValueAnimator;

public final class ScreenFlashController implements FlashHandler {
    public ValueAnimator animator;
    public float originalAlpha;
    public final FlashOverlayView view;

    public ScreenFlashController(FlashOverlayView view) {
        this.view = view;
    }

    @Override
    public final void apply(long timeout, FlashListener listener) {
        LogGate.debug("ScreenFlashView", "");
        FlashOverlayView view = this.view;
        // Saved before brightness is forced to 1, so that clear can restore it.
        this.originalAlpha = FlashOverlayView.getBrightness(view);
        FlashOverlayView.setBrightness(view, 1.0f);
        ValueAnimator valueAnimator = this.animator;
        if (valueAnimator != null) {
            // Cancelling the previous ramp keeps two animations from writing to the view at the
            // same time.
            valueAnimator.cancel();
        }
        SwitchCallback onComplete = new SwitchCallback((byte) 19, listener);
        LogGate.debug("ScreenFlashView", "animateToFullOpacity");
        ValueAnimator rampUp = ValueAnimator.ofFloat(0.0f, 1.0f);
        rampUp.setDuration(view.getVisibilityRampUpAnimationDurationMillis());
        rampUp.addUpdateListener(new SwitchUpdateListener((byte) 19, view));
        rampUp.addListener(new SwitchAnimatorListener((byte) 2, onComplete));
        rampUp.start();
        // Stored so that a later apply or clear can cancel it.
        this.animator = rampUp;
    }

    @Override
    public final void clear() {
        LogGate.debug("ScreenFlashView", "");
        ValueAnimator valueAnimator = this.animator;
        if (valueAnimator != null) {
            valueAnimator.cancel();
            this.animator = null;
        }
        this.view.setAlpha(0.0f);
        FlashOverlayView.setBrightness(this.view, this.originalAlpha);
    }
}
