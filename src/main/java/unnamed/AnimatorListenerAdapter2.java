package unnamed;

import android.view.View;

/** Animation callbacks of the view animator set (AnimatorSet2); both default to doing nothing. */
public abstract class AnimatorListenerAdapter2 {
    public void onAnimationStart(View animation) {
    }

    public void onAnimationEnd(View animation) {
    }
}
