/*
 * Shows a loaded Lottie composition in an image view, either played once from the start or held on
 * its last frame.
 */
package unnamed;

import android.widget.ImageView;

public final class LottieResultListener implements ResultListener
{
    public final ImageView imageView;
    public final Object expectedTag;
    public final boolean animate;

    public LottieResultListener(final ImageView imageView, final Object expectedTag, final boolean animate) {
        this.imageView = imageView;
        this.expectedTag = expectedTag;
        this.animate = animate;
    }

    @Override
    public final void onResult(final Object o) {
        final LottieComposition lottieComposition = (LottieComposition)o;
        final ImageView imageView = this.imageView;
        // If the view's tag no longer matches, the result is dropped, so a late load cannot
        // overwrite newer content.
        if (imageView.getTag(2131363059) != this.expectedTag) {
            return;
        }
        final StateDrawable drawable = new StateDrawable();
        drawable.setComposition(lottieComposition);
        // A repeat count of 0 plays the animation a single time.
        drawable.animator.setRepeatCount(0);
        drawable.setProgress(this.animate ? 0.0f : 1.0f);
        imageView.setImageDrawable(drawable);
        if (this.animate) {
            drawable.playAnimation();
        }
    }
}
