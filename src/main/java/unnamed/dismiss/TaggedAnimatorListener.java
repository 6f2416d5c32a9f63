package unnamed.dismiss;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import one.mixin.android.ui.media.pager.overlay.MediaDismissLayout;

/**
 * The end of {@link MediaDismissLayout}'s settle-back animation (kind 11 of the left-out merged
 * {@code unnamed.TaggedAnimatorListener}, whose other kinds are library internals): the page is back at
 * rest and its listener is told.
 */
public final class TaggedAnimatorListener extends AnimatorListenerAdapter {
    public final byte kind;
    public final MediaDismissLayout target;

    public TaggedAnimatorListener(byte kind, MediaDismissLayout target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        MediaDismissLayout thiz = target;
        // All transforms return to identity (no translation, scale 1, progress 0) and are
        // applied before the listener runs, so it sees the reset view.
        thiz.settleAnimator = null;
        thiz.translationX = 0.0f;
        thiz.translationY = 0.0f;
        thiz.scale = 1.0f;
        thiz.dismissProgress = 0.0f;
        thiz.applyTransforms();
        DismissListener listener = thiz.getDismissListener();
        if (listener != null) {
            listener.onDismiss();
        }
    }
}
