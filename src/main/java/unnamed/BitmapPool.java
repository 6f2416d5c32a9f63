/*
 * Contract for a pool that hands out Bitmaps by width, height and config, takes them back through
 * put, and can trim or clear what it holds.
 */
package unnamed;

import android.graphics.Bitmap;

public interface BitmapPool {
    void clearAll();

    Bitmap getBitmap(int i, int i2, Bitmap.Config config);

    Bitmap getDirtyBitmap(int i, int i2, Bitmap.Config config);

    void put(Bitmap bitmap);

    void trimMemory(int i);
}
