/*
 * Declares reset and a readiness check, plus int-returning calls that take media3 format and
 * sample buffers with flags, or a long position. getPriority defaults to 0.
 */
package unnamed;

import androidx.media3.decoder.DecoderInputBuffer;
import androidx.media3.exoplayer.FormatHolder;

public interface ShadowPainter {
    default int getPriority() {
        return 0;
    }

    void reset();

    int drawTo(FormatHolder formatSlot, DecoderInputBuffer sampleBuffer, int flags);

    int seekTo(long position);

    boolean isReady();
}
