/*
 * Runs once to wire a bottom sheet to its controller. It finds the BottomSheetBehavior attached to
 * the parent of the stored view, stores it in the controller, sets its peek height, clears its
 * flag L and registers the controller's callback.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetRunnable implements Runnable {
    public final View view;
    public final BottomSheetController controller;

    public BottomSheetRunnable(View view, BottomSheetController bottomSheetController) {
        this.view = view;
        this.controller = bottomSheetController;
    }

    @Override
    public final void run() {
        ViewParent container = this.view.getParent();
        // The parent is cast to View to read its layout params, so the view must already be
        // attached to a View parent when this runs.
        ViewGroup.LayoutParams containerLayoutParams = ((View) container).getLayoutParams();
        BottomSheetBehavior bottomSheetBehavior = null;
        BehaviorLayoutParams behaviorLayoutParams = containerLayoutParams instanceof BehaviorLayoutParams ? (BehaviorLayoutParams) containerLayoutParams : null;
        LayoutBehavior behavior = behaviorLayoutParams != null ? behaviorLayoutParams.behavior : null;
        if (behavior instanceof BottomSheetBehavior)
            bottomSheetBehavior = (BottomSheetBehavior) behavior;

        BottomSheetController controller = this.controller;
        // The field is written even when no behavior was found, so the controller never keeps a
        // behavior from an earlier run.
        controller.bottomSheetBehavior = bottomSheetBehavior;
        if (bottomSheetBehavior != null) {
            // The peek height is set from DimenUtils.dpToPx(600).
            bottomSheetBehavior.setPeekHeight(DimenUtils.dpToPx(600));
        }

        BottomSheetBehavior currentBehavior = controller.bottomSheetBehavior;
        if (currentBehavior != null) {
            currentBehavior.L = false;
        }

        if (currentBehavior != null) {
            // The sheet callback is registered last, after the peek height and flag L are set.
            currentBehavior.addBottomSheetCallback(controller.sheetCallback);
        }
    }
}
