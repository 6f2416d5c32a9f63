/*
 * A per-frame animation listener that moves a side sheet's margin from a start value toward 0 as
 * the animator advances. Each value is applied through the behavior's sheet delegate, and then the
 * sheet view is laid out again.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SideSheetMarginAnimator implements ValueAnimator.AnimatorUpdateListener {

    public final SideSheetBehavior sheetBehavior;
    public final ViewGroup.MarginLayoutParams marginParams;
    public final int startMargin;
    public final View sheetView;

    public SideSheetMarginAnimator(SideSheetBehavior sheetBehavior, ViewGroup.MarginLayoutParams marginParams, int startMargin, View sheetView) {
        this.sheetBehavior = sheetBehavior;
        this.marginParams = marginParams;
        this.startMargin = startMargin;
        this.sheetView = sheetView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The delegate is read on every frame, so if it is replaced mid-animation, the new one is
        // used from the next frame.
        SheetEdgeDelegate sheetHelper = this.sheetBehavior.sheetDelegate;
        float animatedFraction = valueAnimator.getAnimatedFraction();
        // Interpolates between startMargin and 0 by the animated fraction, which already includes
        // the animator's interpolator.
        int lerpedMargin = Interpolation.lerp(this.startMargin, animatedFraction, 0);
        sheetHelper.applyMargin(this.marginParams, lerpedMargin);
        // Changing the layout params alone does not lay the view out again; requestLayout makes
        // the new margin take effect.
        this.sheetView.requestLayout();
    }
}
