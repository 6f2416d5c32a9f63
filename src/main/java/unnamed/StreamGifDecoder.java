/*
 * A Glide decoder step that accepts input streams holding GIF data. It decodes them by reading the
 * whole stream into memory and handing the bytes to a buffer-based GIF decoder. canHandle rejects
 * a stream when the DISABLED option is set and otherwise asks the header parsers for the image
 * type. decode returns null when reading the stream fails.
 */
package unnamed;

import com.bumptech.glide.load.engine.Resource;

import android.util.Log;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;

public final class StreamGifDecoder implements SourceDecoder {
    public final ByteArrayPool byteArrayPool;
    public final BufferGifDecoder decoderFactory;
    public final ArrayList parsers;

    public StreamGifDecoder(ArrayList list, BufferGifDecoder bufferGifDecoder, ByteArrayPool arrayPool) {
        this.parsers = list;
        this.decoderFactory = bufferGifDecoder;
        this.byteArrayPool = arrayPool;
    }

    @Override
    public final boolean canHandle(Object object, DecodeOptions options) {
        InputStream inputStream = (InputStream)object;
        // The DISABLED check runs first, so a disabled decoder never reads the stream header.
        if (!((Boolean)options.valueOf(GifDecodeOptions.DISABLED)).booleanValue() && Utf8Codec.getTypeFromStream(this.parsers, inputStream, this.byteArrayPool) == ImageHeaderParser.ImageType.GIF) {
            return true;
        }
        return false;
    }

    @Override
    public final Resource decode(Object object, int n, int n2, DecodeOptions options) {
        InputStream inputStream = (InputStream)object;
        // The output stream starts at 16384 bytes and grows as needed, so the whole stream is held
        // in memory whatever its size.
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream(16384);
        Resource result = null;
        byte[] bytes;
        try {
            byte[] buffer = new byte[16384];
            int n4;
            // read returns -1 only at the end of the stream; each chunk is copied using the count
            // actually read, because one read may fill only part of the buffer.
            while ((n4 = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, n4);
            }
            outputStream.flush();
            bytes = outputStream.toByteArray();
        }
        catch (IOException iOException) {
            // Level 5 is Log.WARN, so the warning is printed only when this tag is loggable at
            // warn level.
            if (Log.isLoggable("StreamGifDecoder", 5)) {
                Log.w("StreamGifDecoder", "Error reading data from stream", iOException);
            }
            bytes = null;
        }
        // After a failed read, bytes is null and decode returns null without calling the buffer
        // decoder; otherwise n and n2 are passed through unchanged.
        if (bytes != null) {
            ByteBuffer byteBuffer = ByteBuffer.wrap(bytes);
            result = this.decoderFactory.decode(byteBuffer, n, n2, options);
        }
        return result;
    }
}
