/*
 * One listener class serves two cases of a change animation, chosen by the type byte: 0 handles
 * the old holder and any other value handles the new one. When the animation ends, it detaches
 * itself from the ViewPropertyAnimator and restores the view's alpha and translation. It then
 * reports the holder as finished to the ItemAnimator, drops it from changeAnimations and calls
 * dispatchFinishedWhenDone.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

public final class AnimatorEndListener extends AnimatorListenerAdapter {
    public final byte animationType;
    public final View view;
    public final ItemAnimator itemAnimator;
    public final ViewPropertyAnimator viewPropertyAnimator;
    public final ViewHolderInfo viewHolder;

    @Override
    public void onAnimationEnd(Animator animation) {
        byte animation2 = this.animationType;
        ViewHolderInfo resolvedHandler = this.viewHolder;
        ItemAnimator readerContext = this.itemAnimator;
        View childView = this.view;
        ViewPropertyAnimator child = this.viewPropertyAnimator;
        switch (animation2) {
            case 0: {
                // The listener is cleared first, so later animations run on this view's property
                // animator do not call back into this instance.
                child.setListener(null);
                // The view goes back to full opacity and zero offset, so a reused view starts from
                // its default look.
                childView.setAlpha(1.0f);
                childView.setTranslationX(0.0f);
                childView.setTranslationY(0.0f);
                // Finished is reported before the holder leaves changeAnimations, so the
                // dispatchFinishedWhenDone call below sees the list without this holder.
                readerContext.dispatchAnimationFinished(resolvedHandler.oldHolder);
                readerContext.changeAnimations.remove(resolvedHandler.oldHolder);
                // Case 0 makes its own final call and returns, so it never reaches the call at the
                // end of the method.
                readerContext.dispatchFinishedWhenDone();
                return;
            }
            // Any nonzero type takes this branch and falls through to the shared
            // dispatchFinishedWhenDone call after the switch.
            default: {
                child.setListener(null);
                childView.setAlpha(1.0f);
                childView.setTranslationX(0.0f);
                childView.setTranslationY(0.0f);
                readerContext.dispatchAnimationFinished(resolvedHandler.newHolder);
                readerContext.changeAnimations.remove(resolvedHandler.newHolder);
            }
        }
        readerContext.dispatchFinishedWhenDone();
    }

    @Override
    public void onAnimationStart(Animator animation) {
        byte animation2 = this.animationType;
        ItemAnimator readerContext = this.itemAnimator;
        switch (animation2) {
            case 0: {
                // getClass has no effect here except throwing NullPointerException when
                // itemAnimator is null.
                readerContext.getClass();
                return;
            }
        }
        readerContext.getClass();
    }

    /**
     * The byte picks which holder onAnimationEnd finishes: 0 for the old holder, anything else for
     * the new one.
     */
    public AnimatorEndListener(ItemAnimator itemAnimator, ViewHolderInfo viewHolderInfo, ViewPropertyAnimator viewPropertyAnimator, View view, byte b) {
        super();
        this.animationType = b;
        this.itemAnimator = itemAnimator;
        this.viewHolder = viewHolderInfo;
        this.viewPropertyAnimator = viewPropertyAnimator;
        this.view = view;
    }
}
