/*
 * Adapts a MediaCodecInfo entry to VideoCapabilitiesContract by pulling its VideoCapabilities once
 * in the constructor and forwarding each query to it. Range results are null-checked before they
 * are returned. The two per-dimension lookups report any failure as IllegalArgumentException, and
 * isVideo is fixed to true.
 */
package unnamed;

import android.media.MediaCodecInfo;
import android.util.Range;

public final class VideoCodecCapabilities extends TaggedHolder implements VideoCapabilitiesContract {
    public static final VideoCodecCapabilitiesCompanion Companion = new VideoCodecCapabilitiesCompanion();
    public final MediaCodecInfo.VideoCapabilities videoCapabilities;

    /**
     * The inherited value field, read after super returns, is cast to CodecCapabilities. A codec
     * without video capabilities fails here with a NullPointerException from getClass, not on a
     * later call.
     */
    public VideoCodecCapabilities(MediaCodecInfo mediaCodecInfo, String str) {
        super(mediaCodecInfo, str);
        MediaCodecInfo.CodecCapabilities codecCapabilities = (MediaCodecInfo.CodecCapabilities) this.value;
        codecCapabilities.getClass();
        MediaCodecInfo.VideoCapabilities videoCapabilities = codecCapabilities.getVideoCapabilities();
        videoCapabilities.getClass();
        this.videoCapabilities = videoCapabilities;
    }

    @Override
    public final int getHeightAlignment() {
        return this.videoCapabilities.getHeightAlignment();
    }

    @Override
    public final boolean isSizeSupported(int i, int i2) {
        return this.videoCapabilities.isSizeSupported(i, i2);
    }

    @Override
    public final int getWidthAlignment() {
        return this.videoCapabilities.getWidthAlignment();
    }

    @Override
    public final Range getBitrateRange() {
        Range bitrateRange = this.videoCapabilities.getBitrateRange();
        bitrateRange.getClass();
        return bitrateRange;
    }

    @Override
    public final Range getSupportedHeightsFor(int i) {
        // Any throwable from the lookup leaves as an IllegalArgumentException: an existing one is
        // rethrown as it is, and anything else, including the NullPointerException from a null
        // range, is wrapped as the cause.
        try {
            Range supportedHeightsFor = this.videoCapabilities.getSupportedHeightsFor(i);
            supportedHeightsFor.getClass();
            return supportedHeightsFor;
        } catch (Throwable th) {
            IllegalArgumentException th2 = th instanceof IllegalArgumentException ? (IllegalArgumentException) th : null;
            throw th2 == null ? new IllegalArgumentException(th) : th2;
        }
    }

    @Override
    public final Range getSupportedWidths() {
        Range supportedWidths = this.videoCapabilities.getSupportedWidths();
        supportedWidths.getClass();
        return supportedWidths;
    }

    @Override
    public final Range getSupportedHeights() {
        Range supportedHeights = this.videoCapabilities.getSupportedHeights();
        supportedHeights.getClass();
        return supportedHeights;
    }

    @Override
    public final Range getSupportedWidthsFor(int i) {
        // Mirrors getSupportedHeightsFor for the width range at a given height, with every failure
        // surfaced as an IllegalArgumentException.
        try {
            Range supportedWidthsFor = this.videoCapabilities.getSupportedWidthsFor(i);
            supportedWidthsFor.getClass();
            return supportedWidthsFor;
        } catch (Throwable th) {
            IllegalArgumentException th2 = th instanceof IllegalArgumentException ? (IllegalArgumentException) th : null;
            throw th2 == null ? new IllegalArgumentException(th) : th2;
        }
    }

    @Override
    public final boolean isVideo() {
        return true;
    }
}
