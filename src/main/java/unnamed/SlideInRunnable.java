/*
 * Slides a view up from one view height below its resting place while fading the activity's
 * background drawable to alpha 153. Both run together over 200 ms, after a 20 ms delay, with
 * deceleration.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import one.mixin.android.ui.web.WebActivity;

public final class SlideInRunnable implements Runnable {
    public final WebActivity activity;
    public final View rv_browser;

    public SlideInRunnable(View view, WebActivity webActivity) {
        this.rv_browser = view;
        this.activity = webActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // getHeight is read at run time, so the view must already be laid out; a zero height would
        // leave no visible slide.
        this.rv_browser.setTranslationY((float) this.rv_browser.getHeight());
        AnimatorSet animatorSet = new AnimatorSet();
        View view = this.rv_browser;
        float[] translations = new float[1];
        translations[0] = 0.0f;
        // With a single target value, the animator runs from the offset set just above to 0.
        ObjectAnimator slide = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, translations);
        ColorDrawable drawable = (ColorDrawable) this.activity.w.getValue();
        int[] alphas = new int[1];
        // 153 of 255 gives 60 percent opacity.
        alphas[0] = 153;
        animatorSet.playTogether(slide, ObjectAnimator.ofInt(drawable, "alpha", alphas));
        animatorSet.setDuration(200L);
        animatorSet.setStartDelay(20L);
        animatorSet.setInterpolator(new DecelerateInterpolator());
        animatorSet.start();
    }
}
