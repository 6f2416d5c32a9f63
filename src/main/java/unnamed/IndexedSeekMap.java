/*
 * Seek index built from parallel arrays of times in microseconds and byte positions, where entry i
 * in each array describes the same point. The average bitrate is computed once from the data size
 * and the span between the start and end times. Both arrays must be non-empty and sorted for the
 * binary searches to work.
 */
package unnamed;

public final class IndexedSeekMap implements SeekIndex {
    public final long[] timesUs;
    public final long[] positions;
    public final long dataSize;
    public final long startTimeUs;
    public final long endTimeUs;
    public final int bitrate;

    public IndexedSeekMap(long[] timesUs, long[] positions, long dataSize, long startTimeUs, long endTimeUs) {
        this.timesUs = timesUs;
        this.positions = positions;
        this.dataSize = dataSize;
        this.startTimeUs = startTimeUs;
        this.endTimeUs = endTimeUs;
        this.bitrate = MediaMath.averageBitrate(endTimeUs - startTimeUs, dataSize);
    }

    @Override // unnamed.SeekIndex
    public final SeekPositionPair getSeekPoints(long timeUs) {
        long[] times = this.timesUs;
        // Takes the entry at or before timeUs, and also returns the next entry when the found one
        // is earlier and not the last. With times [0, 1000, 2000], 1500 gives points at 1000 and
        // 2000, while 1000 or 2500 gives one point twice.
        int index = LocalizedFormatter.binarySearchFloor(times, timeUs, true);
        long foundTimeUs = times[index];
        SeekPosition seekPosition = new SeekPosition(foundTimeUs, this.positions[index]);
        if (foundTimeUs < timeUs && index != times.length - 1) {
            int next = index + 1;
            return new SeekPositionPair(seekPosition, new SeekPosition(times[next], this.positions[next]));
        }
        return new SeekPositionPair(seekPosition, seekPosition);
    }

    @Override // unnamed.SeekIndex
    public final boolean isSeekable() {
        return true;
    }

    @Override // unnamed.SeekIndex
    public final long getTimeUs(long position) {
        return this.timesUs[LocalizedFormatter.binarySearchFloor(this.positions, position, true)];
    }

    @Override
    public final long getDataSize() {
        return this.dataSize;
    }

    @Override
    public final long getDurationUs() {
        return this.endTimeUs;
    }

    @Override
    public final long getStartTimeUs() {
        return this.startTimeUs;
    }

    @Override
    public final int getAverageBitrate() {
        return this.bitrate;
    }
}
