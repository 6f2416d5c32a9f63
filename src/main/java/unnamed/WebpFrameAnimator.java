/*
 * Drives playback of an animated WebP through Glide. loadNextFrame asks the frame decoder for the
 * next frame and starts a request whose target is a j6m tied to a main-thread Handler.
 * nextFrameReady swaps that frame in, notifies callbacks and loops back into loadNextFrame.
 * isRunning, isLoadingFrame and isCleared gate the cycle: only one frame loads at a time, a frame
 * arriving while stopped is parked in pendingFrame, and replaced frames go to the handler as
 * message 2.
 */
package unnamed;

import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.ArrayList;

public final class WebpFrameAnimator {
    public static final sed CACHE_STRATEGY_KEY;
    public j6m currentFrame;
    public final e6m frameDecoder;
    public Bitmap firstFrame;
    public final ArrayList callbacks;
    public final ju1 bitmapPool;
    public final d0g requestManager;
    public pzf requestBuilder;
    public j6m nextFrame;
    public j6m pendingFrame;
    public final Handler handler;
    public boolean isRunning;
    public boolean isLoadingFrame;
    public boolean isCleared;
    public final int byteSize;
    public final int width;
    public final int height;

    static {
        CACHE_STRATEGY_KEY = sed.a(h6m.c, "com.bumptech.glide.integration.webp.decoder.WebpFrameLoader.CacheStrategy");
    }

    /**
     * The base request is set up with e(yh5.b), z(), u(true) and l(width, height). requestBuilder
     * is then extended with option gfk.b set to true, and each frame request adds its own key
     * later. byteSize, width and height come from the first frame bitmap, not from the width and
     * height arguments.
     */
    public WebpFrameAnimator(com.bumptech.glide.Glide glide, e6m frameDecoder, int width, int height, Bitmap frame) {
        ju1 pool = glide.getBitmapPool();
        ContextWrapper context = glide.glideContext;
        d0g requestManager = com.bumptech.glide.Glide.with(context.getBaseContext());
        j0g request = (j0g) new j0g().e(yh5.b);
        j0g decodeOptions = (j0g) request.z();
        j0g decodeOptions2 = (j0g) decodeOptions.u(true);
        j0g decodeOptions3 = (j0g) decodeOptions2.l(width, height);
        pzf request2 = com.bumptech.glide.Glide.with(context.getBaseContext()).g().a(decodeOptions3);
        this.callbacks = new ArrayList();
        this.isRunning = false;
        this.isLoadingFrame = false;
        this.requestManager = requestManager;
        Handler handler = new Handler(Looper.getMainLooper(), new bm7((byte) 2, this));
        this.bitmapPool = pool;
        this.handler = handler;
        this.requestBuilder = request2;
        this.frameDecoder = frameDecoder;
        this.firstFrame = frame;
        this.requestBuilder = request2.a(new j0g().x(gfk.b, true));
        this.byteSize = eqk.w(frame);
        this.width = frame.getWidth();
        this.height = frame.getHeight();
    }

    public final void loadNextFrame() {
        // Does nothing while stopped or while a frame is loading, which keeps at most one request
        // outstanding.
        if (!this.isRunning || this.isLoadingFrame) {
            return;
        }
        // A frame parked while stopped is delivered first, instead of loading a new one.
        j6m t = this.pendingFrame;
        if (t != null) {
            this.pendingFrame = null;
            nextFrameReady(t);
            return;
        }
        this.isLoadingFrame = true;
        final e6m frameLoader = this.frameDecoder;
        int[] frameDurations = frameLoader.e;
        int frameNum = frameLoader.d;
        // delay is the current frame's duration. With durations {100, 50} and d = 1 it is 50 ms.
        // An empty table or a negative d gives 0, and a d past the end gives -1.
        int delay = frameDurations.length == 0 || frameNum < 0 ? 0 : (frameNum < 0 || frameNum >= frameDurations.length) ? -1 : frameDurations[frameNum];
        long targetTime = SystemClock.uptimeMillis() + delay;
        frameLoader.a();
        // The index is read again after a(), so the new j6m and its key use whatever index a()
        // leaves in d.
        int nextIndex = frameLoader.d;
        this.nextFrame = new j6m(this.handler, nextIndex, targetTime);
        g5d keys = new g5d(frameLoader);
        k6m key = new k6m(keys, nextIndex);
        h6m options = frameLoader.k;
        // Caching is skipped for this request only when the options' a field equals 1.
        boolean isSkipCaching = options.a == 1;
        j0g requestOptions = (j0g) new j0g().t(key);
        j0g decodeOptions2 = (j0g) requestOptions.u(isSkipCaching);
        pzf request = this.requestBuilder.a(decodeOptions2).K(frameLoader);
        request.F(this.nextFrame, null, request, bgo.a);
    }

    /**
     * Runs for each loaded frame and ends by requesting the next one, unless the animator is
     * cleared or stopped.
     */
    public final void nextFrameReady(j6m frame) {
        this.isLoadingFrame = false;
        boolean isCleared = this.isCleared;
        Handler handler = this.handler;
        // Once cleared, the frame goes straight to the handler as message 2 and the loop ends.
        if (isCleared) {
            handler.obtainMessage(2, frame).sendToTarget();
            return;
        }
        // While stopped, the frame is kept as pendingFrame for loadNextFrame to deliver once
        // running again.
        if (!this.isRunning) {
            this.pendingFrame = frame;
            return;
        }
        // A frame with a null v skips the swap but still triggers the next load.
        if (frame.v != null) {
            Bitmap first = this.firstFrame;
            if (first != null) {
                // The first bitmap is handed to bitmapPool.c as soon as a loaded frame takes its
                // place.
                this.bitmapPool.c(first);
                this.firstFrame = null;
            }
            j6m oldFrame = this.currentFrame;
            this.currentFrame = frame;
            ArrayList list = this.callbacks;
            // Callbacks run from last to first. An IndexOutOfBoundsException is printed and the
            // loop moves on to the next index.
            for (int i = list.size() - 1; i >= 0; i--) {
                try {
                    g6m callback = (g6m) list.get(i);
                    if (callback != null) {
                        callback.a();
                    }
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
            }
            if (oldFrame != null) {
                // The replaced frame goes to the handler as message 2.
                handler.obtainMessage(2, oldFrame).sendToTarget();
            }
        }
        loadNextFrame();
    }
}
