/*
 * View binding whose root is a ViewAnimator holding a recycler and a title view. getRoot returns
 * that animator, so attaching the binding attaches the whole animator.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.widget.ViewAnimator;

import androidx.recyclerview.widget.RecyclerView;

import one.mixin.android.widget.TitleView;

public final class ViewRefs implements ViewBinding {
    public final RecyclerView lyricsRecycler;
    public final TitleView titleView;
    public final ViewAnimator rootView;

    public ViewRefs(ViewAnimator rootView, RecyclerView lyricsRecycler, TitleView titleView) {
        this.lyricsRecycler = lyricsRecycler;
        this.titleView = titleView;
        this.rootView = rootView;
    }

    @Override
    public ViewAnimator getRoot() {
        return rootView;
    }
}
