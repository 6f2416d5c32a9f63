/*
 * Seek map that claims to be seekable with an unset duration. It resolves every seek request to
 * byte offset 0 at the requested time.
 */
package unnamed;

import androidx.media3.extractor.SeekMap;
import androidx.media3.extractor.SeekPoint;

public final class SinglePointSeekMap implements SeekMap {
    @Override
    public final boolean isSeekable() {
        return true;
    }

    @Override
    public final long getDurationUs() {
        // Equals Long.MIN_VALUE + 1, media3's TIME_UNSET marker for an unknown duration.
        return -9223372036854775807L;
    }

    @Override
    public final SeekMap.SeekPoints getSeekPoints(long timeUs) {
        SeekPoint seekPoint;
        // One point serves as both the first and the second seek point, so there is no pair to
        // interpolate between.
        return new SeekMap.SeekPoints(seekPoint = new SeekPoint(timeUs, 0), seekPoint);
    }
}
