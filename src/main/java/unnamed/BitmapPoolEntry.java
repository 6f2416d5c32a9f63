/*
 * Pooled output buffer holding a Bitmap: clear resets the bitmap and every metadata field for
 * reuse, and release hands the entry back to the pool it was built with.
 */
package unnamed;

import android.graphics.Bitmap;

public final class BitmapPoolEntry extends OutputBufferBase {
   public final BitmapPool pool;
   public Bitmap bitmap;

   public BitmapPoolEntry(BitmapPool pool) {
      super((byte)1);
      this.pool = pool;
   }

   @Override
   public final void clear() {
      this.bitmap = null;
      this.flags = 0;
      this.timeUs = 0L;
      this.shouldBeSkipped = false;
   }

   @Override
   public final void release() {
      this.pool.recycle(this);
   }
}
