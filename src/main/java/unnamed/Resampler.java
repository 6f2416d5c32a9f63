/*
 * Holds a resampler's counters and limits as public mutable ints; it has no behavior.
 */
package unnamed;

public class Resampler {
    public int channelCount;
    public int inputFrames;
    public int inputBufferFrames;
    public int outputBufferFrames;
    public int previousBufferFrames;
    public int periodLimit;
    public int ratioNumerator;
    public int segmentIndex;
}
