/*
 * Static pass-throughs to ViewGroup.getChildDrawingOrder and ViewGroup.suppressLayout.
 */
package unnamed;

import android.view.ViewGroup;

public abstract class ViewGroupHelper {
    public static int getDrawingOrder(ViewGroup viewGroup, int position) {
        return viewGroup.getChildDrawingOrder(position);
    }

    public static void setLayoutSuppressed(ViewGroup viewGroup, boolean suppressed) {
        // While layout is suppressed, layout requests are held back, and a layout is requested
        // once suppression ends.
        viewGroup.suppressLayout(suppressed);
    }
}
