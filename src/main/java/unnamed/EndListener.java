package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import kotlin.jvm.functions.Function0;

import one.mixin.android.ui.media.pager.overlay.MediaTransitionView;

/**
 * Ends a MediaTransitionView animation once: the end callback runs when the animator finishes,
 * not when it was cancelled (a cancelled animator was replaced or hidden by the view).
 */
public final class EndListener extends AnimatorListenerAdapter {
    public final EndState ended;
    public final MediaTransitionView view;
    public final Function0 onEnd;
    public final byte kind;

    public EndListener(EndState ended, MediaTransitionView view, Function0 onEnd, byte kind) {
        this.ended = ended;
        this.view = view;
        this.onEnd = onEnd;
        this.kind = kind;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        ended.value = 1;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (ended.value != 0) {
            return;
        }
        ended.value = 1;
        if (view.animator == animation) {
            view.animator = null;
        }
        onEnd.invoke();
    }
}
