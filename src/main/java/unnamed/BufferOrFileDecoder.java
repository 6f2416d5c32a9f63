/*
 * Adapts a shared decode helper to two source types chosen by a constructor byte: 0 means the
 * source is a ByteBuffer, and any other value means a ParcelFileDescriptor. canHandle screens the
 * source, and decode wraps it together with the helper's header parsers and array pool in a
 * ConversationRef. The helper then decodes that wrapper to the requested width and height with no
 * callbacks.
 */
package unnamed;

import com.bumptech.glide.load.engine.Resource;

import android.os.Build;
import android.os.ParcelFileDescriptor;

import java.nio.ByteBuffer;

public final class BufferOrFileDecoder implements ImageDecoder2 {
    /**
     * Fixed at construction; it selects the branch in both canHandle and decode.
     */
    public final byte sourceType;
    public final DecodeHelper decoder;

    public BufferOrFileDecoder(DecodeHelper decoder, byte sourceType) {
        this.sourceType = sourceType;
        this.decoder = decoder;
    }

    @Override
    public final boolean canHandle(Object source, DecodeOptions options) {
        switch (sourceType) {
            case 0: {
                // The cast throws ClassCastException for a source that is not a buffer; any buffer
                // is accepted.
                ByteBuffer byteBuffer = (ByteBuffer) source;
                return true;
            }
            default: {
                ParcelFileDescriptor parcelFileDescriptor = (ParcelFileDescriptor) source;
                // The size test is strictly greater than 0x20000000 (536870912) bytes, so on a
                // matching manufacturer a 600000000-byte file is refused while a 536870912-byte
                // file passes.
                String manufacturer = Build.MANUFACTURER;
                // Large files are refused on some manufacturers, and everything is refused under Robolectric.
                return (("".equalsIgnoreCase(manufacturer) || "HONOR".equalsIgnoreCase(manufacturer)) && parcelFileDescriptor.getStatSize() > 0x20000000)
                    || "robolectric".equals(Build.FINGERPRINT)
                    ? false : true;
            }

        }
    }

    @Override
    public final Resource decode(Object source, int width, int height, DecodeOptions options) {
        switch (sourceType) {
            case 0: {
                ByteBuffer byteBuffer = (ByteBuffer) source;
                DecodeHelper decodeHelper = this.decoder;
                // The buffer path passes an extra trailing byte 3 to the wrapper, while the
                // descriptor path below uses the three-argument constructor.
                return this.decoder.decode(
                        new ConversationRef(
                                byteBuffer,
                                decodeHelper.headerParsers,
                                decodeHelper.arrayPool,
                                (byte) 3),
                        width,
                        height, options, DecodeHelper.NO_CALLBACKS);
            }
            default: {
                ParcelFileDescriptor parcelFileDescriptor = (ParcelFileDescriptor) source;
                DecodeHelper decodeHelper = this.decoder;
                return this.decoder.decode(
                        new ConversationRef(
                                parcelFileDescriptor,
                                decodeHelper.headerParsers,
                                decodeHelper.arrayPool),
                        width,
                        height, options,
                        DecodeHelper.NO_CALLBACKS);
            }
        }
    }
}
