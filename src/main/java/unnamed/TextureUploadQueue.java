/*
 * Turns queued bitmaps into GL textures and feeds each one downstream as a sequence of timestamped
 * frames. queueBitmap, signalEndOfInput, onReadyToAcceptFrame and onFlush each wrap their work in
 * a task and submit it to errorHandler. uploadNextFrame sends one frame only when a bitmap is
 * queued and pendingFrames is positive. It uploads the head bitmap once, stamps each frame with
 * the rate limiter's start time plus count times interval, and sends it through gainmapState. When
 * the limiter is used up, the bitmap is removed and recycled, and if the queue is empty and
 * stopRequested is set, end of input is signalled.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Gainmap;
import android.opengl.GLES20;
import android.opengl.GLUtils;
import android.os.Build;

import java.util.LinkedHashMap;
import java.util.concurrent.LinkedBlockingQueue;

public final class TextureUploadQueue extends AbstractDetector {
    /**
     * Holds QueuedBitmap entries. The head is the current bitmap; it is only peeked while frames
     * are sent and removed once its limiter is used up.
     */
    public final LinkedBlockingQueue queue;
    public final EglFactory owner;
    public final boolean hdrEnabled;
    /**
     * Receives the frames. uploadNextFrame casts it to QueuedTransmitter and dereferences it, so
     * it must be set before frames flow.
     */
    public GainmapState gainmapState;
    /**
     * The number of frames downstream can still take. Nothing is sent at 0, and each frame sent
     * lowers it by one.
     */
    public int pendingFrames;
    public GlTexture texture;
    /**
     * True while the head bitmap's texture is current, so repeated frames reuse it instead of
     * uploading again.
     */
    public boolean uploading;
    /**
     * Read only once the last bitmap has been removed, to decide whether to end the input stream.
     */
    public boolean stopRequested;

    @Override
    public final void setGainmapState(GainmapState gainmapState) {
        // A new consumer starts with no pending capacity, so no frame goes to it until the count
        // is raised again.
        pendingFrames = 0;
        this.gainmapState = gainmapState;
    }

    @Override
    public final void release() {
        // Queued bitmaps are dropped, not recycled, and every flag and counter goes back to its
        // initial value.
        try {
            queue.clear();
            uploading = false;
            stopRequested = false;
            pendingFrames = 0;
            GlTexture texture = this.texture;
            if (texture != null) {
                try {
                    texture.release();
                } catch (ConfigurationException e) {
                    // A failure to free the texture is rethrown as the wrapped exception, and
                    // this.texture is not cleared in that case.
                    throw GlExceptionFactory.create(-9223372036854775807L, e);
                }
                this.texture = null;
            }
            // The superclass is released only after this class's own GL texture is freed.
            super.release();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * End of input runs through a submitted TextureQueueAction with variant 1;
     * onReadyToAcceptFrame uses 0 and onFlush uses 2.
     */
    @Override
    public final void signalEndOfInput() {
        ((ErrorHandlerHolder) errorHandler).submit(new TextureQueueAction(this, (byte) 1), true);
    }

    @Override
    public final void onReadyToAcceptFrame() {
        ((ErrorHandlerHolder) errorHandler).submit(new TextureQueueAction(this, (byte) 0), true);
    }

    /**
     * The bitmap and its timing go into a BitmapQueueTask for errorHandler instead of being added
     * to the queue directly.
     */
    @Override
    public final void queueBitmap(Bitmap bitmap, BitmapInfo bitmapInfo, RateLimiter rateLimiter) {
        ((ErrorHandlerHolder) errorHandler).submit(new BitmapQueueTask(this, bitmap, bitmapInfo, rateLimiter), true);
    }

    @Override
    public final void onFlush() {
        ((ErrorHandlerHolder) errorHandler).submit(new TextureQueueAction(this, (byte) 2), true);
    }

    public final void uploadNextFrame() {
        try {
            // Returns with nothing changed unless there is both a bitmap and room downstream.
            if (queue.isEmpty() || pendingFrames == 0) {
                return;
            }
            QueuedBitmap queuedBitmap2 = (QueuedBitmap) queue.element();
            BitmapInfo bitmapInfo = queuedBitmap2.bitmapInfo;
            RateLimiter rateLimiter2 = queuedBitmap2.rateLimiter;
            Checks.checkState(rateLimiter2.isAvailable());
            // Example: startTime 1000, interval 33.3 and count 3 give round(99.9) = 100, so the
            // frame time is 1100 and the count becomes 4.
            long j = queuedBitmap2.bitmapInfo.startTime;
            Checks.checkState(rateLimiter2.isAvailable());
            int i = rateLimiter2.count;
            rateLimiter2.count = i + 1;
            double d = i;
            double d2 = rateLimiter2.interval;
            long round = Math.round(d * d2);
            Checks.checkState(round >= 0);
            long j2 = round + j;
            // Uploads once per bitmap; later frames from the same bitmap skip this block.
            if (!uploading) {
                uploading = true;
                Bitmap bitmap = queuedBitmap2.bitmap;
                try {
                    GlTexture glTexture = texture;
                    if (glTexture != null) {
                        // The previous texture is freed before a new one is created, so only one
                        // texture is held at a time.
                        glTexture.release();
                    }
                    int[] iArr = new int[1];
                    GLES20.glGenTextures(1, iArr, 0);
                    GlHelper.checkGlError();
                    int i2 = iArr[0];
                    GlHelper.checkTextureSize(bitmap.getWidth(), bitmap.getHeight());
                    GlHelper.bindTexture(3553, i2, 9729);
                    GLUtils.texImage2D(3553, 0, bitmap, 0);
                    GlHelper.checkGlError();
                    BitmapSize bitmapSize = bitmapInfo.size;
                    int i3 = bitmapSize.width;
                    int i4 = bitmapSize.height;
                    // The texture records the size from bitmapInfo, not the bitmap's own width and
                    // height.
                    texture = new GlTexture(i2, -1, i3, i4);
                    // Gainmaps exist only from API 34, and one is passed on only if the bitmap
                    // carries it.
                    if (Build.VERSION.SDK_INT >= 34) {
                        if (bitmap.hasGainmap()) {
                            GainmapState gainmapState = this.gainmapState;
                            gainmapState.getClass();
                            Gainmap gainmap = bitmap.getGainmap();
                            gainmap.getClass();
                            gainmapState.setGainmap(gainmap);
                        }
                    }
                    if (hdrEnabled) {
                        GainmapState gainmapState2 = this.gainmapState;
                        gainmapState2.getClass();
                        // HDR mode requires a texture pool of capacity 1 and marks the frame
                        // sequence as repeating, with no frame drawn yet.
                        Checks.checkState(gainmapState2.texturePool.capacity == 1);
                        gainmapState2.repeatingFrameSequence = true;
                        gainmapState2.repeatingFrameDrawn = false;
                    }
                } catch (ConfigurationException e) {
                    throw GlExceptionFactory.create(-9223372036854775807L, e);
                }
            }
            // The count is lowered before the frame is sent, even when the texture was reused.
            pendingFrames--;
            ((QueuedTransmitter) gainmapState).queueFrame(owner, texture, j2);
            BitmapSize bitmapSize2 = bitmapInfo.size;
            int i5 = bitmapSize2.width;
            int i6 = bitmapSize2.height;
            LinkedHashMap linkedHashMap2 = GlCache.entries;
            synchronized (GlCache.class) {
            }
            // When the limiter has no frames left, the bitmap is finished: it is removed, its
            // pixels are recycled, and the next call uploads the next bitmap.
            if (!rateLimiter2.isAvailable()) {
                uploading = false;
                ((QueuedBitmap) queue.remove()).bitmap.recycle();
                // The stream stays open while bitmaps remain or until a stop has been requested.
                if (!queue.isEmpty() || !stopRequested) {
                    return;
                }
                ((QueuedTransmitter) gainmapState).endInputStream();
                GlCache.reset();
                stopRequested = false;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The queue is unbounded, and nothing is uploaded until gainmapState is set and frames are
     * requested.
     */
    public TextureUploadQueue(EglFactory eGLContextFactory, ErrorHandlerHolder errorHandler, boolean hdrEnabled) {
        super(errorHandler);
        this.owner = eGLContextFactory;
        this.queue = new LinkedBlockingQueue();
        this.hdrEnabled = hdrEnabled;
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased, so any Throwable passes through without a throws
        // declaration. The declared return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
