/*
 * Finishes DefaultItemAnimator bookkeeping when an item animation stops. kind 0 handles a remove
 * animation and kind 1 an add animation, chosen by whether the constructor gets (animation, view)
 * or (view, animation).
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

public final class ViewAnimatorListener extends AnimatorListenerAdapter {

    public final androidx.recyclerview.widget.RecyclerView.ViewHolder holder;
    public final ViewPropertyAnimator animation;
    public final DefaultItemAnimator owner;
    public final byte kind;
    public final View view;

    public ViewAnimatorListener(DefaultItemAnimator owner, androidx.recyclerview.widget.RecyclerView.ViewHolder holder, ViewPropertyAnimator animation, View view) {
        this.kind = 0;
        this.owner = owner;
        this.holder = holder;
        this.animation = animation;
        this.view = view;
    }

    public ViewAnimatorListener(DefaultItemAnimator owner, androidx.recyclerview.widget.RecyclerView.ViewHolder holder, View view, ViewPropertyAnimator animation) {
        this.kind = 1;
        this.owner = owner;
        this.holder = holder;
        this.view = view;
        this.animation = animation;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        switch (this.kind) {
            case 1: {
                // A cancelled add animation restores full opacity; a cancelled remove animation
                // does nothing beyond the adapter default.
                view.setAlpha(1);
                break;
            }
            default: {
                super.onAnimationCancel(animation);
                break;
            }
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        switch (this.kind) {
            case 0: {
                // Detaches the listener first, so later animations run on the same
                // ViewPropertyAnimator do not call back into this one.
                this.animation.setListener(null);
                // A removed view is set back to full opacity so the holder is not reused while
                // transparent.
                view.setAlpha(1);
                owner.dispatchAnimationFinished(holder);
                // The holder leaves the running list before dispatchFinishedWhenDone, so that
                // check no longer counts it.
                owner.removeAnimations.remove(holder);
                owner.dispatchFinishedWhenDone();
                break;
            }
            default: {
                this.animation.setListener(null);
                owner.dispatchAnimationFinished(holder);
                // Add animations do not reset alpha on end.
                owner.addAnimations.remove(holder);
                owner.dispatchFinishedWhenDone();
                break;
            }
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {
        switch (this.kind) {
            case 0: {
                // getClass() here only makes the call throw if owner is null; nothing else happens
                // at start.
                owner.getClass();
                break;
            }
            default: {
                owner.getClass();
                break;
            }
        }
    }
}
