/*
 * Acts as an image header reader that only reports EXIF orientation: type is always UNKNOWN and
 * alpha is always false.
 */
package unnamed;

import com.bumptech.glide.load.ImageHeaderParser$ImageType;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicReference;

public final class ExifOrientationParser implements ImageHeaderReader {

    @Override
    public final int getOrientation(InputStream inputStream, BufferPool byteArrayPool) {
        // Reads the Orientation attribute through ExifReader; a result of 0 is reported as -1, and
        // any other value is returned unchanged.
        int d = new ExifReader(inputStream).getAttributeInt(1, "Orientation");
        return d == 0 ? -1 : d;
    }

    @Override
    public final boolean hasAlpha(InputStream inputStream, BufferPool byteArrayPool) {
        return false;
    }

    @Override
    public final ImageHeaderParser$ImageType getType(ByteBuffer byteBuffer) {
        return ImageHeaderParser$ImageType.UNKNOWN;
    }

    @Override
    public final ImageHeaderParser$ImageType getType(InputStream inputStream) {
        return ImageHeaderParser$ImageType.UNKNOWN;
    }

    @Override
    public final boolean hasAlpha(ByteBuffer byteBuffer, BufferPool byteArrayPool) {
        return false;
    }

    @Override
    public final int getOrientation(ByteBuffer byteBuffer, BufferPool byteArrayPool) {
        AtomicReference atomicReference = BufferUtil.SHARED_BUFFER;
        // A ByteBuffer is wrapped in a stream and handled by the stream overload, so both paths
        // give the same result.
        return getOrientation(new ByteBufferInputStream(byteBuffer), byteArrayPool);
    }
}
