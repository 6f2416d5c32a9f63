/*
 * Finishes a fragment view's animator. When the animation ends, the parent's view transition for
 * the view is closed, and applyState may be run on op.a. The fragment is then passed to
 * fragment.c.a.c, and a verbose log line follows when androidx.fragment.app.b0.P(2) is true.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

public final class FragmentAnimatorListener extends AnimatorListenerAdapter {
    public final ViewGroup parent;
    public final View view;
    public final boolean isHide;
    public final androidx.fragment.app.i0 operation;
    public final androidx.fragment.app.e fragment;

    public FragmentAnimatorListener(ViewGroup viewGroup, View view, boolean z, androidx.fragment.app.i0 op, androidx.fragment.app.e eVar) {
        super();
        this.parent = viewGroup;
        this.view = view;
        this.isHide = z;
        this.operation = op;
        this.fragment = eVar;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        ViewGroup viewGroup = this.parent;
        View view = this.view;
        viewGroup.endViewTransition(view);
        boolean z = this.isHide;
        androidx.fragment.app.i0 op = this.operation;
        // For a hide, or when op.a is GONE, applyState on that value runs against the view and its
        // parent. Otherwise the view is left as the animation ended it.
        if (z || op.a == OperationState.GONE) {
            op.a.applyState(view, viewGroup);
        }
        this.fragment.c.a.c(this.fragment);
        if (androidx.fragment.app.b0.P(2)) {
            Log.v("FragmentManager", "Animator from operation " + op + " has ended.");
        }
    }
}
