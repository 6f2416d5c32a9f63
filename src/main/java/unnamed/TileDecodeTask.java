/*
 * Background task that decodes one tile of a large image with a BitmapRegionDecoder.
 * runInBackground works out the tile's source rectangle from its grid cell and sample size, then
 * decodes into a bitmap from the pool or a new one. onFinished hands the result to the target and
 * callback, and onCancelled returns any decoded bitmap to the pool. Both paths clear the decoder,
 * target, callback and grid, so each task runs once and needs all four set before it starts.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Rect;

public final class TileDecodeTask extends BackgroundTask2 {
    public BitmapRegionDecoder decoder;
    public int imageHeight;
    public int imageWidth;
    public volatile Rect tileRect;
    public volatile Bitmap tileBitmap;
    public int sampleSize;
    public TileTarget target;
    public CellPosition tileGrid;
    public TileCallback callback;

    @Override
    public final void runInBackground() {
        // A tile covers tileSize output pixels, which is tileSize * sampleSize source pixels. For
        // example, tileSize 256 and sampleSize 2 give 512, so the cell in column 3 spans source x
        // from 1536 to 2048.
        int decodeSize = TileEnvironment.tileSize * this.sampleSize;
        CellPosition scratchBufferAccessor = this.tileGrid;
        int safeLeft = scratchBufferAccessor.col * decodeSize;
        int safeRight = safeLeft + decodeSize;
        scratchBufferAccessor = this.tileGrid;
        int safeTop = scratchBufferAccessor.row * decodeSize;
        int safeBottom = safeTop + decodeSize;
        // Clamp the tile to the image bounds
        safeRight = safeRight > this.imageWidth ? this.imageWidth : safeRight;
        safeBottom = safeBottom > this.imageHeight ? this.imageHeight : safeBottom;
        this.tileRect = new Rect(safeLeft, safeTop, safeRight, safeBottom);
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            Bitmap poolBitmap = (Bitmap) TileEnvironment.bitmapPool.get();
            if (poolBitmap == null) poolBitmap = Bitmap.createBitmap(TileEnvironment.tileSize, TileEnvironment.tileSize, Bitmap.Config.ARGB_8888);
            // Decoding into a reused bitmap requires a mutable bitmap, hence inMutable.
            options.inBitmap = poolBitmap;
            options.inMutable = true;
            options.inSampleSize = this.sampleSize;
            this.tileBitmap = this.decoder.decodeRegion(this.tileRect, options);
        } catch (OutOfMemoryError oomError) {
            oomError.printStackTrace();
        } catch (Exception decodeError) {
            int tileSize = TileEnvironment.tileSize;
            decodeError.printStackTrace();
        }
    }

    @Override
    public final void onCancelled() {
        if (this.tileBitmap != null) {
            // The decoded bitmap goes back to the pool because no target will use it.
            TileEnvironment.bitmapPool.put(this.tileBitmap);
            this.tileBitmap = null;
        }
        this.decoder = null;
        this.target = null;
        this.callback = null;
        this.tileGrid = null;
        int tileSize = TileEnvironment.tileSize;
    }

    @Override
    public final void onFinished() {
        int tileSize = TileEnvironment.tileSize;
        // Clears the target's link to this task whether or not decoding succeeded.
        this.target.decodeTask = null;
        if (this.tileBitmap != null) {
            this.target.bitmap = this.tileBitmap;
            // Bounds are in output pixels: the source rectangle divided by the sample size. For
            // example, a 288×512 edge region at sample 2 gives 144×256.
            this.target.bounds.set(0, 0, this.tileRect.width() / this.sampleSize, this.tileRect.height() / this.sampleSize);
            if (this.callback != null) this.callback.onDecoded();
        }
        this.decoder = null;
        this.target = null;
        this.callback = null;
        this.tileGrid = null;
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
    }
}
