/*
 * Listens to a search view's expand animation and changes its expand layout in one of two modes.
 * Mode 0 acts only when the animation ends; mode 1 acts only when it starts. Every other event,
 * and any mode other than these two, falls through to the adapter's empty callbacks.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import one.mixin.android.widget.MaterialSearchView;
import one.mixin.android.widget.animation.ExpandLayout;

public final class SearchViewAnimatorListener extends AnimatorListenerAdapter {
    public final byte mode;
    public final MaterialSearchView searchView;

    @Override
    public final void onAnimationEnd(Animator animation) {
        switch (mode) {
            case 0:
                ((ExpandLayout) searchView.binding.expandLayout).setVisibility(8);
                return;
            default:
                super.onAnimationEnd(animation);
                return;
        }
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        switch (mode) {
            case 1:
                // Mode 1 sets visibility and a background color of 0 on the expand layout before
                // the animation runs.
                SearchViewHolder2 holder = searchView.binding;
                ((ExpandLayout) holder.expandLayout).setVisibility(0);
                ((ExpandLayout) holder.expandLayout).setBackgroundColor(0);
                return;
            default:
                super.onAnimationStart(animation);
                return;
        }
    }

    public SearchViewAnimatorListener(MaterialSearchView searchView, byte mode) {
        super();
        this.mode = mode;
        this.searchView = searchView;
    }
}
