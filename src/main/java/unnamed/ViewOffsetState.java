/*
 * Mutable integer position, offset and delta values for one view; only the view is set at
 * construction, and the rest start at 0.
 */
package unnamed;

import android.view.View;

public final class ViewOffsetState {
    public int deltaX;
    public int deltaY;
    public int left;
    public int offsetX;
    public int offsetY;
    public final View view;
    public int top;

    public ViewOffsetState(View view) {
        this.view = view;
    }
}
