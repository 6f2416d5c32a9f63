/*
 * Immutable holder pairing a media3 text Cue with a start time and an end time; their order is not
 * checked.
 */
package unnamed;

public final class TimeRange2 {
    public final androidx.media3.common.text.Cue transport;
    public final long startTime;
    public final long endTime;

    public TimeRange2(androidx.media3.common.text.Cue transport, long startTime, long endTime) {
        this.transport = transport;
        this.startTime = startTime;
        this.endTime = endTime;
    }
}
