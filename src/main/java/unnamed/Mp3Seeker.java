package unnamed;

import androidx.media3.extractor.SeekMap;

/** A seek map that also maps stream positions to times for an MP3 stream (TimedSegmentIndex). */
public interface Mp3Seeker extends SeekMap {
    long getTimeUs(long position);

    long getDataStartPosition();

    long getDataEndPosition();

    int getAverageBitrate();
}
