/*
 * Callers pull bitmaps one at a time through getNextFrame.
 */
package unnamed;

import android.graphics.Bitmap;

public interface FrameSource2 {
    Bitmap getNextFrame();
}
