/*
 * Image decoder with three behaviors, chosen by the type byte. Type 0 wraps another ImageDecoder2
 * and combines its result with Resources. Type 1 loads an android.resource Uri as a Drawable and
 * converts it through a BitmapPool at the requested size. Any other type decodes an InputStream
 * through a DecodeHelper and borrows a RecyclableBuffer from a shared pool for the call. canHandle
 * uses the same switch, so the objects passed to both methods must match the type set at
 * construction.
 */
package unnamed;

import com.bumptech.glide.load.engine.Resource;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;

public final class ResourceLoader2 implements ImageDecoder2 {
    /**
     * Set only by the constructors; it decides how delegate and resourcesOrPool are cast.
     */
    public final byte type;
    public final Object resourcesOrPool;
    public final Object delegate;

    public ResourceLoader2(Resources resources, ImageDecoder2 imageDecoder2) {
        this.type = (byte) 0;
        this.resourcesOrPool = resources;
        this.delegate = imageDecoder2;
    }

    @Override
    public final Resource decode(Object obj, int i, int i2, Options options) throws IOException {
        switch (this.type) {
            case 0: {
                ImageDecoder2 imageDecoder2 = (ImageDecoder2) this.delegate;
                Resource decodedResource = imageDecoder2.decode(obj, i, i2, options);
                Resources resources = (Resources) this.resourcesOrPool;
                // A null from the wrapped decoder is returned as null rather than wrapped.
                if (decodedResource != null) {
                    return new DecodedBitmapResource(resources, decodedResource);
                }
                return null;
            }
            case 1: {
                UriLoader uriLoader = (UriLoader) this.delegate;
                Resource decodedResource = uriLoader.decode((Uri) obj, options);
                if (decodedResource == null) {
                    return null;
                }
                Drawable drawable = (Drawable) ((DrawableResource) decodedResource).get();
                return DrawableBuilder.convert((BitmapPool) this.resourcesOrPool, drawable, i, i2);
            }
            default: {
                InputStream inputStream = (InputStream) obj;
                // A stream that is already a BufferedStream is used as it is; any other stream is
                // wrapped using the ArrayPool held in resourcesOrPool.
                boolean z = inputStream instanceof BufferedStream;
                Object obj2 = this.resourcesOrPool;
                BufferedStream bufferedStream = (BufferedStream) (z ? inputStream : new BufferedStream(inputStream, (ArrayPool) obj2));
                ArrayDeque arrayDeque = RecyclableBuffer.POOL;
                RecyclableBuffer recyclableBufferPoll;
                // The pool is a static deque shared by all callers, so poll and offer both lock
                // it. An empty pool returns null, and a new buffer is created in that case.
                synchronized (arrayDeque) {
                    recyclableBufferPoll = (RecyclableBuffer) arrayDeque.poll();
                }
                if (recyclableBufferPoll == null) {
                    recyclableBufferPoll = new RecyclableBuffer();
                }
                recyclableBufferPoll.stream = bufferedStream;
                ExceptionStream exceptionStream = new ExceptionStream(recyclableBufferPoll);
                DocumentFileHelper documentFileHelper = new DocumentFileHelper(bufferedStream, recyclableBufferPoll);
                try {
                    DecodeHelper decodeHelper = (DecodeHelper) this.delegate;
                    return decodeHelper.decode(new ConversationRef(exceptionStream, decodeHelper.parsers, decodeHelper.arrayPool), i, i2, options, documentFileHelper);
                } finally {
                    // This runs even when decoding throws. The buffer's exception and stream are
                    // cleared before it goes back to the pool, so the next borrower gets no state
                    // from this call.
                    recyclableBufferPoll.exception = null;
                    recyclableBufferPoll.stream = null;
                    synchronized (arrayDeque) {
                        arrayDeque.offer(recyclableBufferPoll);
                    }
                    // only a stream wrapped here is released here
                    if (!z) {
                        bufferedStream.release();
                    }
                }
            }
        }
    }

    @Override
    public final boolean canHandle(Object obj, Options options) throws IOException {
        switch (this.type) {
            case 0:
                return ((ImageDecoder2) this.delegate).canHandle(obj, options);
            case 1:
                // Only Uris with the android.resource scheme are accepted, and a null scheme gives
                // false.
                return "android.resource".equals(((Uri) obj).getScheme());
            default:
                // Every InputStream is accepted; the cast only checks the object's type.
                InputStream inputStream = (InputStream) obj;
                return true;
        }
    }

    /**
     * Unlike the type-0 constructor, this one takes delegate first and resourcesOrPool second.
     */
    public ResourceLoader2(Object obj, Object obj2, byte b) {
        this.type = b;
        this.delegate = obj;
        this.resourcesOrPool = obj2;
    }
}
