/*
 * Queues one bitmap, with its frame info and timestamps, on a texture upload queue and then starts
 * an upload, packaged as a runnable task.
 */
package unnamed;

import android.graphics.Bitmap;

public final class BitmapQueueTask implements ErrorProneTask {
   public final TextureUploadQueue session;
   public final Bitmap bitmap;
   public final BitmapInfo frameInfo;
   public final RateLimiter timestamps;

   public BitmapQueueTask(TextureUploadQueue session, Bitmap bitmap, BitmapInfo frameInfo, RateLimiter timestamps) {
      this.session = session;
      this.bitmap = bitmap;
      this.frameInfo = frameInfo;
      this.timestamps = timestamps;
   }

   @Override
   public final void run() {
      RateLimiter timestamps = this.timestamps;
      // Fails before anything is queued when no timestamps are available, so every queued bitmap
      // carries usable timestamps.
      MoneyFieldUtils.checkArgumentObject("Bitmap queued but no timestamps provided.", timestamps.isAvailable());
      TextureUploadQueue session = this.session;
      session.queue.add(new QueuedBitmap(this.bitmap, this.frameInfo, timestamps));
      // The upload is attempted right after adding the bitmap, and only then is stopRequested
      // cleared.
      session.uploadNextFrame();
      session.stopRequested = false;
   }
}
