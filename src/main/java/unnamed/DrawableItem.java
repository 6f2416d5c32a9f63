/*
 * Contract for an item that draws itself on a Canvas and reports its size, id and visibility.
 */
package unnamed;

import android.graphics.Canvas;

public interface DrawableItem {
    void draw(Canvas canvas);

    int getHeight();

    long getId();

    int getWidth();

    boolean isVisible();
}
