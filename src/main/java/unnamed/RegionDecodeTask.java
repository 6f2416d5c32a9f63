/*
 * Decodes the top-left region of an image in the background and hands the bitmap to its host's
 * cache. runInBackground fills the volatile result. onFinished then clears the cache's pending
 * marker, stores any bitmap and cancels the pending task. onFinished and onCancelled both drop the
 * references to the host, the decoder and the pending task.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Rect;

public final class RegionDecodeTask extends BackgroundTask2 {
    public RegionHost host;
    public BitmapRegionDecoder decoder;
    public int regionWidth;
    public int regionHeight;
    public int sampleSize;
    public volatile Bitmap result;
    public Task pendingTask;

    @Override
    public final void runInBackground() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // An inSampleSize above 1 shrinks the output; for a 4000 by 3000 region with sample size
        // 4, the bitmap comes out at about 1000 by 750.
        options.inSampleSize = this.sampleSize;
        try {
            this.result = this.decoder.decodeRegion(new Rect(0, 0, this.regionWidth, this.regionHeight), options);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    @Override
    public final void onFinished() {
        int i = RegionConfig.level;
        this.host.cache.pending = null;
        if (this.result != null) {
            RegionHost regionHost = this.host;
            if (regionHost.cache == null) {
                regionHost.cache = new RegionCache();
            }
            // Any earlier cached bitmap is replaced, and the pending task is cancelled only when a
            // new bitmap arrived.
            this.host.cache.bitmap = this.result;
            Task task = this.pendingTask;
            if (task != null) {
                task.cancel();
            }
        }
        // The references are cleared after each run so the finished task does not keep the host or
        // the decoder reachable.
        this.pendingTask = null;
        this.host = null;
        this.decoder = null;
    }

    @Override
    public final void onCancelled() {
        this.pendingTask = null;
        this.host = null;
        this.decoder = null;
        int i = RegionConfig.level;
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
    }
}
