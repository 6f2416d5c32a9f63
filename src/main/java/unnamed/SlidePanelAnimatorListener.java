/*
 * Animator listener for SlidePanelView with two behaviors chosen by type. With type 0, both end
 * and cancel reset the panel and clear its animating flag. With any other type, the end of the
 * animation starts an endless fade blink on the panel's indicator, replacing any earlier blink,
 * and posts the panel's blink runnable 200 ms later. For such types, cancel falls back to the
 * adapter's default.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;

import one.mixin.android.widget.audio.SlidePanelView;

public final class SlidePanelAnimatorListener extends AnimatorListenerAdapter {
    public final byte type;
    public final SlidePanelView panel;

    public SlidePanelAnimatorListener(SlidePanelView slidePanelView, byte b) {
        super();
        this.type = b;
        this.panel = slidePanelView;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        switch (this.type) {
            case 0:
                int i = SlidePanelView.STATE;
                this.panel.reset();
                this.panel.animating = false;
                return;
            default:
                super.onAnimationCancel(animator);
                return;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        byte type = this.type;
        SlidePanelView panel = this.panel;
        switch (type) {
            case 0:
                int i = SlidePanelView.STATE;
                panel.reset();
                panel.animating = false;
                return;
            default:
                AlphaDrawable alphaDrawable = panel.indicator;
                if (alphaDrawable != null) {
                    // Any earlier blink animator is cancelled first, so that two animators never
                    // drive the same alpha.
                    Animator animator2 = alphaDrawable.blinkAnimator;
                    if (animator2 != null) {
                        animator2.cancel();
                    }
                    // Alpha runs from 255 to 0 over 1000 ms. Repeat mode 2 (reverse) with count -1
                    // (infinite) makes it fade out and back in without end.
                    ObjectAnimator ofInt = ObjectAnimator.ofInt(alphaDrawable, "alpha", new int[]{255, 0});
                    ofInt.setDuration(1000);
                    ofInt.setRepeatMode(2);
                    ofInt.setRepeatCount(-1);
                    alphaDrawable.blinkAnimator = ofInt;
                    ofInt.start();
                }
                panel.postDelayed(SlidePanelView.blinkRunnable(panel), 200);
                return;
        }
    }
}
