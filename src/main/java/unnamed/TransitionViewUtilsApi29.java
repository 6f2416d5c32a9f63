/*
 * Transition view helpers that call public View methods, available from API 29, for alpha, bounds,
 * visibility and matrix mapping.
 */
package unnamed;

import android.graphics.Matrix;
import android.view.View;
import android.view.ViewGroup;

public final class TransitionViewUtilsApi29 extends ViewUtilsCompat {
    @Override
    public final float getTransitionAlpha(View view) {
        return view.getTransitionAlpha();
    }

    @Override
    public final void setTransitionAlpha(View view, float alpha) {
        view.setTransitionAlpha(alpha);
    }

    @Override
    public final void setLeftTopRightBottom(View view, int l, int t, int r, int b) {
        view.setLeftTopRightBottom(l, t, r, b);
    }

    @Override
    public final void setViewFlags(View view, int visibility) {
        // Changes only the visibility used for drawing during transitions, leaving the view's real
        // visibility flag as it is.
        view.setTransitionVisibility(visibility);
    }

    @Override
    public final void setViewMatrix(View view, Matrix matrix) {
        // Changes the matrix in place from view-local to screen coordinates; setGroupMatrix below
        // maps the other way for the parent.
        view.transformMatrixToGlobal(matrix);
    }

    @Override
    public final void setGroupMatrix(ViewGroup parent, Matrix matrix) {
        parent.transformMatrixToLocal(matrix);
    }
}
