/*
 * Holds four encoder ints, and DEFAULT sets all of them to -1. equals compares exactly those four
 * fields. hashCode and toString also build in fixed values for settings this class does not store,
 * so two instances with equal fields always hash and print alike.
 */
package unnamed;

public final class VideoEncoderSettings {

    public final int bitrate;
    public final int maxBFrames;
    public final int bidirectionalTemporalLayers;
    public final int nonBidirectionalTemporalLayers;
    public static final VideoEncoderSettings DEFAULT = new VideoEncoderSettings(-1, -1, -1, -1);

    /**
     * The third argument fills nonBidirectionalTemporalLayers and the fourth fills
     * bidirectionalTemporalLayers, which is the reverse of the order the fields are declared in.
     */
    public VideoEncoderSettings(int i, int i2, int i3, int i4) {
        this.bitrate = i;
        this.maxBFrames = i2;
        this.nonBidirectionalTemporalLayers = i3;
        this.bidirectionalTemporalLayers = i4;
    }
    
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VideoEncoderSettings)) {
            return false;
        }
        VideoEncoderSettings videoEncoderSettings = (VideoEncoderSettings) obj;
        return this.bitrate == videoEncoderSettings.bitrate && this.maxBFrames == videoEncoderSettings.maxBFrames && this.nonBidirectionalTemporalLayers == videoEncoderSettings.nonBidirectionalTemporalLayers && this.bidirectionalTemporalLayers == videoEncoderSettings.bidirectionalTemporalLayers;
    }

    @Override
    public final int hashCode() {
        // Fixed constants are folded in before maxBFrames, and 961 is 31 squared, a step with
        // nothing added. Only the four fields vary, which keeps the hash consistent with equals,
        // and int overflow wraps silently.
        return (((((((((217 + this.bitrate) * 31 + 1) * 31 - 1) * 31 - 1) * 31 + 1065353216) * 31 - 1) * 31 - 1) * 961 + this.maxBFrames) * 31 + this.nonBidirectionalTemporalLayers) * 31 + this.bidirectionalTemporalLayers;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("VideoEncoderSettings{bitrate=");
        sb.append(this.bitrate);
        // Settings that are not stored here print as fixed text.
        sb.append(", bitrateMode=1, profile=-1, level=-1, iFrameIntervalSeconds=1.0, operatingRate=-1, priority=-1, repeatPreviousFrameIntervalUs=-1, maxBFrames=");
        sb.append(this.maxBFrames);
        sb.append(", numNonBidirectionalTemporalLayers=");
        sb.append(this.nonBidirectionalTemporalLayers);
        sb.append(", numBidirectionalTemporalLayers=");
        // HashCombiner.finish receives the builder, the last field and the closing brace, and its
        // return value becomes the string.
        return HashCombiner.finish(sb, this.bidirectionalTemporalLayers, '}');
    }
}
