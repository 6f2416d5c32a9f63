/*
 * Glide Resource that wraps one Drawable and answers size, class, copy and cleanup according to
 * the type byte. Type 0 treats the drawable as an ImageWrapper driven by a FrameDecoder and type 1
 * as a plain drawable. Any other value treats it as a WebpWrapper, except in initialize, where
 * only 2 takes the WebP path and other values use the generic one. recycle returns frame bitmaps
 * and decoder arrays to their caches. initialize prepares the current frame bitmap for drawing.
 */
package unnamed;

import com.bumptech.glide.load.engine.Resource;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public final class DrawableResource implements Resource, StartupInitializer {
    public final byte type;
    public final Drawable drawable;

    public DrawableResource(Drawable drawable, byte type) {
        this.type = type;
        Checks.checkNotNull(drawable, "Argument must not be null");
        this.drawable = drawable;
    }

    private void noop() {

    }

    @Override
    public int getSize() {
        return switch (type) {
            case 0 -> {
                ImageState state = (ImageState) ((ImageWrapper) drawable).state.target;
                FrameDecoder decoder = state.decoder;
                // Bytes held by the decoder: the raw data's limit, the block array, the int pixel
                // array at four bytes each, plus the state's frame size. For example, limit 1000,
                // block 256, 100 pixels and frameSize 4000 give 1000 + 256 + 400 + 4000 = 5656.
                yield decoder.rawData.limit() + decoder.block.length + (decoder.pixels.length << 2) + state.frameSize;
            }
            case 1 -> {
                int intrinsicWidth = drawable.getIntrinsicWidth();
                // Computed as (height × width) << 2, four bytes per pixel, so 10×20 gives 800. An
                // intrinsic size of -1 can make the product zero or negative (-1×10×4 = -40),
                // which Math.max lifts to 1.
                yield Math.max(1, drawable.getIntrinsicHeight() * intrinsicWidth << 2);
            }
            default -> {
                WebpState state = (WebpState) ((WebpWrapper) drawable).state.target;
                // The decoder image's byte count plus the per-frame size kept in the state.
                yield state.decoder.image.getSizeInBytes() + state.frameSize;
            }
        };
    }

    @Override
    public void recycle() {
        switch (type) {
            case 0 -> {
                ImageWrapper wrapper = (ImageWrapper) drawable;
                // Playback is stopped and the wrapper flagged recycled before its shared state is
                // torn down.
                wrapper.stop();
                wrapper.isRecycled = true;
                ImageState state = (ImageState) wrapper.state.target;
                LoadManager loadManager = state.loadManager;
                state.callbacks.clear();
                // The current frame goes back to the bitmap cache, and the field is nulled so this
                // state does not hand it out again.
                Bitmap currentFrame = state.currentFrame;
                if (currentFrame != null) {
                    state.bitmapCache.put(currentFrame);
                    state.currentFrame = null;
                }
                state.isRunning = false;
                // Each frame target (current, next and pending) is cleared through the load
                // manager and then dropped.
                FrameTarget current = state.current;
                if (current != null) {
                    loadManager.clear(current);
                    state.current = null;
                }
                FrameTarget next = state.next;
                if (next != null) {
                    loadManager.clear(next);
                    state.next = null;
                }
                FrameTarget pending = state.pending;
                if (pending != null) {
                    loadManager.clear(pending);
                    state.pending = null;
                }
                // Decoder arrays go back to the provider's array cache only when one exists; the
                // previous image goes to the provider's bitmap cache.
                FrameDecoder decoder = state.decoder;
                FrameBufferProvider provider = decoder.bufferProvider;
                decoder.frameInfo = null;
                byte[] block = decoder.block;
                if (block != null) {
                    ArrayCache arrayCache = (ArrayCache) provider.arrayCache;
                    if (arrayCache != null) {
                        arrayCache.put(block);
                    }
                }
                int[] pixels = decoder.pixels;
                if (pixels != null) {
                    ArrayCache arrayCache = (ArrayCache) provider.arrayCache;
                    if (arrayCache != null) {
                        arrayCache.put(pixels);
                    }
                }
                Bitmap previousImage = decoder.previousImage;
                if (previousImage != null) {
                    ((BitmapCache) provider.bitmapCache).put(previousImage);
                }
                decoder.previousImage = null;
                decoder.rawData = null;
                decoder.scratch = null;
                byte[] workBuffer = decoder.workBuffer;
                if (workBuffer != null) {
                    ArrayCache arrayCache = (ArrayCache) provider.arrayCache;
                    if (arrayCache != null) {
                        arrayCache.put(workBuffer);
                    }
                }
                // Marks the state cleared once its buffers have been handed back.
                state.isCleared = true;
            }
            // A plain drawable holds nothing extra to release.
            case 1 -> {
            }
            default -> {
                WebpWrapper wrapper = (WebpWrapper) drawable;
                wrapper.stop();
                wrapper.isRecycled = true;
                WebpState state = (WebpState) wrapper.state.target;
                LoadManager loadManager = state.loadManager;
                state.callbacks.clear();
                Bitmap currentFrame = state.currentFrame;
                if (currentFrame != null) {
                    state.bitmapCache.put(currentFrame);
                    state.currentFrame = null;
                }
                state.isRunning = false;
                WebpFrameTarget current = state.current;
                if (current != null) {
                    loadManager.clear(current);
                    state.current = null;
                }
                WebpFrameTarget next = state.next;
                if (next != null) {
                    loadManager.clear(next);
                    state.next = null;
                }
                WebpFrameTarget pending = state.pending;
                if (pending != null) {
                    loadManager.clear(pending);
                    state.pending = null;
                }
                // The WebP decoder releases its buffers through clear() rather than the
                // field-by-field release used for type 0.
                state.decoder.clear();
                state.isCleared = true;
            }
        }
    }

    @Override
    public Class getResourceClass() {
        return switch (type) {
            case 0 -> ImageWrapper.class;
            // A plain drawable reports its runtime class rather than a fixed wrapper class.
            case 1 -> drawable.getClass();
            default -> WebpWrapper.class;
        };
    }

    @Override
    public Object get() {
        // Each call gets a fresh drawable built from the constant state, so callers hold separate
        // instances; without a constant state the wrapped drawable itself is returned.
        Drawable.ConstantState constantState = drawable.getConstantState();
        return constantState == null ? drawable : constantState.newDrawable();
    }

    @Override
    public void initialize() {
        switch (type) {
            case 0 -> {
                // Must run before recycle, which nulls currentFrame.
                Bitmap bitmap = ((ImageState) ((ImageWrapper) drawable).state.target).currentFrame;
                bitmap.prepareToDraw();
            }
            case 2 -> {
                Bitmap bitmap = ((WebpState) ((WebpWrapper) drawable).state.target).currentFrame;
                bitmap.prepareToDraw();
            }
            // For type 1 and types 3 and up, only a BitmapDrawable or an ImageWrapper is prepared;
            // any other drawable is left as it is.
            default -> {
                Drawable d = drawable;
                if (d instanceof BitmapDrawable) {
                    ((BitmapDrawable) d).getBitmap().prepareToDraw();
                } else if (d instanceof ImageWrapper) {
                    Bitmap bitmap = ((ImageState) ((ImageWrapper) d).state.target).currentFrame;
                    bitmap.prepareToDraw();
                }
            }
        }
    }
}
