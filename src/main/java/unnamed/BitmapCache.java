/*
 * Keeps bitmaps in an LRU cache and hands each bitmap that leaves the cache to the owner's bitmap
 * pool for reuse. Because sizeOf is not overridden, the size limit counts entries, not bytes.
 */
package unnamed;

import android.graphics.Bitmap;
import android.util.LruCache;

public final class BitmapCache extends LruCache {
    public final BitmapManager owner;

    public BitmapCache(BitmapManager owner, int size) {
        super(size);
        this.owner = owner;
    }

    /**
     * LruCache calls this for evictions, explicit removals and replacements by put, so oldValue is
     * the bitmap leaving the cache in each case; a null oldValue is skipped.
     */
    @Override  // android.util.LruCache
    public final void entryRemoved(boolean evicted, Object key, Object oldValue, Object newValue) {
        Bitmap value = (Bitmap)oldValue;
        if(value != null) {
            ((BitmapPool)this.owner.config.bitmapPool).put(value);
        }
    }
}
