/*
 * Immutable value describing a clip by start and end positions in microseconds and an optional id,
 * with equality and hashing over all three fields. The constructor rejects a span whose start and
 * end both equal the sentinel -9223372036854775807L while the id is null, and it stores a sentinel
 * start as 0.
 */
package unnamed;

import java.util.Objects;

public final class ClippingSpan {

    public static final String FIELD_END_POSITION_US;
    public static final String FIELD_ID;
    public static final String FIELD_START_POSITION_US;
    public final long endPositionUs;
    public final long startPositionUs;
    public final String clipId;

    static {
        String string = androidx.media3.common.util.Util.DEVICE;
        FIELD_END_POSITION_US = "0";
        FIELD_START_POSITION_US = "1";
        FIELD_ID = "2";
    }

    public ClippingSpan(long startUs, String id, long endUs) {
        androidx.media3.common.util.Assertions.checkArgument(startUs != -9223372036854775807L || endUs != -9223372036854775807L || id != null);
        // Only the start is normalized: (sentinel, "a", 5000) stores start 0 and end 5000, while a
        // sentinel end is kept as given.
        if (startUs == -9223372036854775807L) {
            startUs = 0L;
        }
        this.startPositionUs = startUs;
        this.endPositionUs = endUs;
        this.clipId = id;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ClippingSpan other = (ClippingSpan) obj;
        return this.startPositionUs == other.startPositionUs
                && this.endPositionUs == other.endPositionUs
                && Objects.equals(this.clipId, other.clipId);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.startPositionUs, this.endPositionUs, this.clipId);
    }
}
