/*
 * Glide decoder that accepts animated WebP, and animated AVIF from API 31, and decodes it through
 * the platform ImageDecoder. One class serves two source kinds: type 0 means the source is a
 * ByteBuffer and any other type means an InputStream. Both canHandle and decode branch on this
 * value in the same way.
 */
package unnamed;

import com.bumptech.glide.load.engine.Resource;

import android.graphics.ImageDecoder;
import android.os.Build;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class AnimatedImageHandler implements ImageDecoder2 {
    /**
     * Selects the source kind; it must match the object Glide passes in, or the casts below throw
     * ClassCastException.
     */
    public final byte type;
    public final AnimatedImageDecoder decoder;

    public AnimatedImageHandler(AnimatedImageDecoder decoder, byte type) {
        this.type = type;
        this.decoder = decoder;
    }

    @Override
    public final boolean canHandle(Object source, Options options) {
        byte b = this.type;
        AnimatedImageDecoder decoder2 = this.decoder;
        switch (b) {
            case 0:
                {
                    ByteBuffer bufferData = (ByteBuffer) source;
                    ImageHeaderParser.ImageType bufferType = Utf8Codec.getTypeFromBuffer(decoder2.parsers, bufferData);
                    // AVIF counts only on API 31 and up; on older devices an animated AVIF header
                    // is rejected here.
                    return bufferType == ImageHeaderParser.ImageType.ANIMATED_WEBP
                            || (Build.VERSION.SDK_INT >= 31 && bufferType == ImageHeaderParser.ImageType.ANIMATED_AVIF);
                }
            default:
                {
                    InputStream stream = (InputStream) source;
                    ImageHeaderParser.ImageType streamType = Utf8Codec.getTypeFromStream(decoder2.parsers, stream, decoder2.arrayPool);
                    return streamType == ImageHeaderParser.ImageType.ANIMATED_WEBP
                            || (Build.VERSION.SDK_INT >= 31 && streamType == ImageHeaderParser.ImageType.ANIMATED_AVIF);
                }
        }
    }

    @Override
    public final Resource decode(Object source, int width, int height, Options options) throws IOException {
        switch (this.type) {
            case 0:
                return AnimatedImageDecoder.decodeSource(ImageDecoder.createSource((ByteBuffer) source), width, height, options);
            default:
                // The stream is first read into a ByteBuffer, so both branches give ImageDecoder a
                // buffer source.
                ImageDecoder.Source imageSource = ImageDecoder.createSource(BufferUtil.toByteBuffer((InputStream) source, false));
                return AnimatedImageDecoder.decodeSource(imageSource, width, height, options);
        }
    }
}
