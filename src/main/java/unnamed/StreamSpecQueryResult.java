/*
 * An immutable value pairing a map of stream specs with a maximum supported frame rate, with
 * equality, hashing and text form over both fields.
 */
package unnamed;

import java.util.Map;

public final class StreamSpecQueryResult {
    public final Map streamSpecs;
    public final int maxSupportedFrameRate;

    public StreamSpecQueryResult(int maxSupportedFrameRate, Map streamSpecs) {
        this.streamSpecs = streamSpecs;
        this.maxSupportedFrameRate = maxSupportedFrameRate;
    }

    @Override // java.lang.Object
    public final boolean equals(java.lang.Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof StreamSpecQueryResult) {
            StreamSpecQueryResult streamSpecQueryResult = (StreamSpecQueryResult) obj;
            // This object's streamSpecs must be non-null. The two maps are compared with
            // Map.equals.
            if (this.streamSpecs.equals(streamSpecQueryResult.streamSpecs) && this.maxSupportedFrameRate == streamSpecQueryResult.maxSupportedFrameRate) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the rate itself, so a specs hash of 2 and a rate of 30 give
        // 2*31+30 = 92.
        return Integer.hashCode(this.maxSupportedFrameRate) + (this.streamSpecs.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.finish(new StringBuilder("StreamSpecQueryResult(streamSpecs=").append(this.streamSpecs)
                .append(", maxSupportedFrameRate="), this.maxSupportedFrameRate, ')');
    }
}
