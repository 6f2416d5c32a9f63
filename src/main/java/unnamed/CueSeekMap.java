/*
 * Turns one track's cue points into a ChunkIndex that answers seek requests, and reports duration
 * and seekability. The constructor reads the list for trackNumber from the shared SparseArray
 * once. It takes per-cue byte sizes and durations from neighbouring entries and closes the last
 * chunk against the duration and the given end position. With no cue points the index stays null
 * and every seek lands on SeekPoint.START.
 */
package unnamed;

import android.util.SparseArray;
import androidx.media3.common.util.Log;
import androidx.media3.extractor.ChunkIndex;
import androidx.media3.extractor.SeekMap;
import androidx.media3.extractor.SeekMap.SeekPoints;
import androidx.media3.extractor.SeekPoint;
import unnamed.matroska.CueEntry;

import java.util.Arrays;
import java.util.List;

public final class CueSeekMap implements SeekMap {

    /**
     * Kept by reference: isSeekable reads it again on each call, while the index is fixed at
     * construction.
     */
    public final SparseArray cuePointsByTrack;

    public final long durationUs;

    public final int trackId;

    public final ChunkIndex seekMap;

    public CueSeekMap(
            SparseArray cuePointsByTrack,
            long durationUs,
            int trackNumber,
            long firstCuePointRelativeSeekPosition,
            long fileSizeForRollover) {
        this.cuePointsByTrack = cuePointsByTrack;
        this.durationUs = durationUs;
        this.trackId = trackNumber;

        List cuePoints = (List) this.cuePointsByTrack.get(trackNumber);
        ChunkIndex seekMap = null;
        if (cuePoints != null && !cuePoints.isEmpty()) {
            int cuePointCount = cuePoints.size();
            int[] sizes = new int[cuePointCount];
            long[] offsets = new long[cuePointCount];
            long[] durationsUs = new long[cuePointCount];
            long[] timesUs = new long[cuePointCount];

            for (int i = 0; i < cuePointCount; i++) {
                CueEntry cuePoint = (CueEntry) cuePoints.get(i);
                timesUs[i] = cuePoint.timeUs;
                offsets[i] = cuePoint.position;
            }

            // For offsets 100, 300, 600 and times 0, 1000, 2000 this gives sizes 200, 300 and
            // durations 1000, 1000.
            for (int i = 0, n = cuePointCount - 1; i < n; i++) {
                int j = i + 1;
                sizes[i] = (int) (offsets[j] - offsets[i]);
                durationsUs[i] = timesUs[j] - timesUs[i];
            }

            // Skip back past cue points that start at or after the total duration.
            int lastIndex = cuePointCount - 1;
            // Index 0 is never dropped, so a non-empty list always keeps at least one chunk.
            while (lastIndex > 0 && timesUs[lastIndex] >= durationUs) {
                lastIndex--;
            }

            // Continuing the example with durationUs 1500 and firstCuePointRelativeSeekPosition
            // plus fileSizeForRollover equal to 1000: index 2 is dropped, sizes[1] becomes 700,
            // durationsUs[1] becomes 500, and the arrays are cut to two entries.
            sizes[lastIndex] = (int) (firstCuePointRelativeSeekPosition + fileSizeForRollover - offsets[lastIndex]);
            durationsUs[lastIndex] = durationUs - timesUs[lastIndex];

            if (lastIndex < cuePointCount - 1) {
                Log.w(
                        "MatroskaExtractor",
                        "Discarding trailing cue points with timestamps greater than total duration.");

                sizes = Arrays.copyOf(sizes, lastIndex + 1);
                offsets = Arrays.copyOf(offsets, lastIndex + 1);
                durationsUs = Arrays.copyOf(durationsUs, lastIndex + 1);
                timesUs = Arrays.copyOf(timesUs, lastIndex + 1);
            }
            seekMap = new ChunkIndex(sizes, offsets, durationsUs, timesUs);
        }
        this.seekMap = seekMap;
    }

    @Override
    public final SeekPoints getSeekPoints(long timeUs) {
        if (seekMap != null) {
            return seekMap.getSeekPoints(timeUs);
        }
        Object object = SeekPoint.START;
        return new SeekPoints((SeekPoint) object, (SeekPoint) object);
    }

    @Override
    public final boolean isSeekable() {
        List cuePoints = (List) cuePointsByTrack.get(trackId);
        return cuePoints != null && !cuePoints.isEmpty();
    }

    @Override
    public final long getDurationUs() {
        return durationUs;
    }
}
