package unnamed;

import android.animation.ValueAnimator;

import one.mixin.android.ui.media.pager.overlay.MediaDismissLayout;

/**
 * Moves a released {@link MediaDismissLayout} page back from where the drag left it (its translation,
 * scale and progress at release) to rest, by the animator's fraction 0..1.
 */
public final class SettleUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final MediaDismissLayout layout;
    public final float startX;
    public final float startY;
    public final float startScale;
    public final float startProgress;

    public SettleUpdateListener(MediaDismissLayout layout, float startX, float startY, float startScale, float startProgress) {
        this.layout = layout;
        this.startX = startX;
        this.startY = startY;
        this.startScale = startScale;
        this.startProgress = startProgress;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        float fraction = (Float) animation.getAnimatedValue();
        layout.translationX = startX * (1f - fraction);
        layout.translationY = startY * (1f - fraction);
        layout.scale = startScale + (1f - startScale) * fraction;
        layout.dismissProgress = startProgress * (1f - fraction);
        layout.applyTransforms();
    }
}
