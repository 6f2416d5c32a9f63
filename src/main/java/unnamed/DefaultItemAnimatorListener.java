/*
 * Listens to one item-move ViewPropertyAnimator and reports its outcome back to the owning
 * ListItemAnimator. On cancel it resets only the translation axes the move was animating. On end
 * it detaches itself, reports the holder's move as finished, removes the holder from the
 * animator's moveAnimations and asks the animator to dispatch completion if nothing else is
 * running.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

public final class DefaultItemAnimatorListener extends AnimatorListenerAdapter {
    public final ListItemAnimator animator;
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder holder;
    public final int translateXFlag;
    public final View itemView;
    public final int translateYFlag;
    public final ViewPropertyAnimator viewAnimator;


    public DefaultItemAnimatorListener(ListItemAnimator animator,
                                       androidx.recyclerview.widget.RecyclerView.ViewHolder holder,
                                       int translateXFlag,
                                       View itemView,
                                       int translateYFlag,
                                       ViewPropertyAnimator viewAnimator) {
        this.animator = animator;
        this.holder = holder;
        this.translateXFlag = translateXFlag;
        this.itemView = itemView;
        this.translateYFlag = translateYFlag;
        this.viewAnimator = viewAnimator;
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        // A nonzero flag means the move had an X delta; resetting it leaves the view at its layout
        // position instead of stuck partway through the move.
        if(this.translateXFlag != 0) {
            this.itemView.setTranslationX(0.0F);
        }

        if(this.translateYFlag != 0) {
            this.itemView.setTranslationY(0.0F);
        }

    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // Android calls onAnimationEnd after onAnimationCancel as well, so a cancelled move is
        // also reported finished here. Clearing the listener first stops the reused
        // ViewPropertyAnimator from calling this listener for a later animation on the same view.
        this.viewAnimator.setListener(null);
       this.animator.dispatchMoveFinished(this.holder);
       this.animator.moveAnimations.remove(this.holder);
       this.animator.dispatchFinishedWhenDone();
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        this.animator.getClass();
    }
}
