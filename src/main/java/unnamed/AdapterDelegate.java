/*
 * Callbacks that create and bind item views and answer per-position header, footer, drag and
 * sticky queries.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public interface AdapterDelegate extends HeaderAdapter {
    public abstract View createView(ViewGroup parent);

    void bindView(View view);

    boolean isHeader(int position);

    boolean isFooter(int position);

    boolean canDrag(int position);

    boolean isSticky(int position);
}
