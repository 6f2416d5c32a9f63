/*
 * A Glide decoder for input streams. It accepts a stream only when animation is not disabled and
 * the detected image type code is 6. To decode, it reads the whole stream into memory and hands a
 * wrapped ByteBuffer to a ByteBufferWebpDecoder.
 */
package unnamed;

import com.bumptech.glide.load.engine.Resource;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class WebpStreamDecoder implements ImageDecoder2 {
    /**
     * The option defaults to false, so streams are considered unless a caller sets it to true.
     */
    public static final Option DISABLE_ANIMATION = Option.create(Boolean.FALSE, "com.bumptech.glide.integration.webp.decoder.StreamWebpDecoder.DisableAnimation");
    
    public final ArrayPool bitmapPool;
    public final ByteBufferWebpDecoder webpDecoder;

    public WebpStreamDecoder(ByteBufferWebpDecoder decoder, ArrayPool arrayPool) {
        
        this.webpDecoder = decoder;
        this.bitmapPool = arrayPool;
    }

    @Override
    public final boolean canHandle(Object obj, Options options) throws IOException {
        InputStream inputStream = (InputStream)obj;
        if (((Boolean)options.valueOf(DISABLE_ANIMATION)).booleanValue()) {
            return false;
        }
        // Type detection reads from the stream using the array pool held in bitmapPool.
        return CommonUtils2.getImageType(inputStream, this.bitmapPool) == 6;
    }

    @Override 
    public final Resource decode(Object object, int width, int heigth, Options options) {
        
        InputStream inputStream = (InputStream)object;
        // The entire stream is buffered as a byte array. If reading yields null, the method
        // returns null without calling the delegate.
        byte[] b = StreamUtils.readBytes(inputStream);
        if (b == null) {
            return null;
        }
        ByteBuffer byteBufferH = ByteBuffer.wrap(b);
        return this.webpDecoder.decode(byteBufferH, width, heigth, options);
    }
}
