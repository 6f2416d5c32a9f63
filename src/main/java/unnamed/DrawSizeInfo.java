/*
 * Read-only view of a drawing area's density, layout direction and packed size.
 */
package unnamed;

import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

public interface DrawSizeInfo {
    Density getConstraints();

    LayoutDirection getLayoutDirection();

    long getPackedSize();

}
