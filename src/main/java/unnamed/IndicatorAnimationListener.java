/*
 * Animation update callback that moves an IndicatorSeekBar from startValue toward N1[index]. Each
 * frame it computes the current value, stores it in the bar and passes it to s, refreshes the
 * indicator popup when there is one, and invalidates the bar so it redraws.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.warkiz.widget.IndicatorSeekBar;

public final class IndicatorAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final IndicatorSeekBar seekBar;
    public final float startValue;
    public final int index;

    public IndicatorAnimationListener(IndicatorSeekBar seekBar, float startValue, int index) {
        this.seekBar = seekBar;
        this.startValue = startValue;
        this.index = index;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        IndicatorSeekBar seekBar = this.seekBar;
        // The previous H1 is copied into x before H1 is overwritten below.
        seekBar.x = seekBar.H1;
        float tickValue = seekBar.N1[this.index];
        float startValue = this.startValue;
        float animatedValue = (float) animator.getAnimatedValue();

        float currentValue;
        // The animated value is applied as a distance from the start. With start 50, target 20 and
        // animated value 10, the start is above the target, so the current value is 40; with
        // target 80 it would be 60.
        if (startValue - tickValue > 0.0f) {
            currentValue = startValue - animatedValue;
            seekBar.H1 = currentValue;
        } else {
            currentValue = startValue + animatedValue;
            seekBar.H1 = currentValue;
        }

        seekBar.s(currentValue);

        IndicatorSeekBar.a(seekBar);

        // Update the seekBar's indicator
        IndicatorPopup indicator = seekBar.b2;
        // The popup is refreshed only when it exists and e2 is true.
        if (indicator != null && seekBar.e2) {
            indicator.refresh();
            seekBar.t();
        }

        seekBar.invalidate();
    }
}
