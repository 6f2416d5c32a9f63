/*
 * Holds a shared zero-margin layout-params object and a recursive check for a running
 * layout-change animation.
 */
package unnamed;

import android.animation.LayoutTransition;
import android.view.View;
import android.view.ViewGroup;

public final class LayoutTransitionUtils {
    public static final ViewGroup.MarginLayoutParams EMPTY_MARGINS;

    static {
        // -1 is MATCH_PARENT for both width and height.
        ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(-1, -1);
        EMPTY_MARGINS = marginLayoutParams;
        marginLayoutParams.setMargins(0, 0, 0, 0);
    }

    /**
     * Walks the view tree depth first and returns true at the first ViewGroup whose
     * LayoutTransition reports a changing layout. A plain View, or a tree with no such transition,
     * gives false.
     */
    public static boolean hasChangingLayout(View view) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            LayoutTransition transition = group.getLayoutTransition();
            if (transition != null && transition.isChangingLayout()) {
                return true;
            }
            for (int i = 0; i < group.getChildCount(); i++) {
                if (hasChangingLayout(group.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }
}
