/*
 * Abstracts the start and end edges of child views, found by index, and of the padded layout area.
 */
package unnamed;

import android.view.View;

public interface LayoutOrientation
{
    View getChildAt(int index);

    int getDecoratedEnd(View view);

    int getDecoratedStart(View view);

    int getEndAfterPadding();

    int getStartAfterPadding();
}
