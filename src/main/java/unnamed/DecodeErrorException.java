/*
 * A media3 DecoderException built from a message and the exception that caused it.
 */
package unnamed;

import androidx.media3.decoder.DecoderException;

public final class DecodeErrorException extends DecoderException {
    public DecodeErrorException(String message, Throwable cause) {
        super(message, cause);
    }
}
