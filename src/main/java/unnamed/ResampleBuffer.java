/*
 * Declares access to three sample buffers (input, output and previous) and a way to grow each by a
 * frame count. It also declares copying between ByteBuffers and these buffers, searching for a
 * period within a channel range, and blending or interpolating output frames.
 */
package unnamed;

import java.nio.ByteBuffer;

public interface ResampleBuffer {
    Object getInput();

    void readInput(int byteCount, ByteBuffer buffer);

    void writeOutput(int frameCount, ByteBuffer buffer);

    void clearInput(int channelStart, int channelEnd);

    void downsample(int position, int skip);

    int searchPeriod(int channelStart, int channelEnd, int maxPeriod);

    void flush();

    void growOutput(int frames);

    boolean isPeriodValid();

    void blendSegments(int frames, int count, int out1, int out2, int out3);

    void growInput(int frames);

    int searchMinPeriod(int frameCount, int maxPeriod);

    void interpolateOutput(int frame, long oldRate, long newRate);

    void commitPeriod();

    Object getOutput();

    Object getPrevious();

    void growPrevious(int frames);

    int getSampleSize();
}
