/*
 * parseStartCode reads the byte that follows a start code, even when it falls in a later buffer,
 * and uses it to decide whether the pending frame is a sync sample. finishFrame then emits sample
 * metadata for frames that pass its checks and moves lastTimestamp forward.
 */
package unnamed;

/** Follows start codes of a video stream and reports finished frames to the output. */
public final class VideoFrameTracker {
  public final androidx.media3.extractor.TrackOutput output;

  public int nalType;
  public int prefixOffset;
  public boolean waitingForStart;
  public boolean isSyncSample;
  public boolean hasKeyFrame;
  public long lastTimestamp;
  public long frameTimeUs;

  public VideoFrameTracker(androidx.media3.extractor.TrackOutput extractorOutput) {
    output = extractorOutput;
  }

  public void parseStartCode(byte[] data, int offset, int limit) {
    if (waitingForStart) {
      // prefixOffset counts bytes already seen in earlier buffers. With offset 10 and limit 11 the
      // byte is missing, so prefixOffset becomes 1, and the next call with offset 0 reads data[0].
      int startZeros = offset + 1 - prefixOffset;
      if (startZeros < limit) {
        // Takes the top two bits of the byte; a value of 0 marks a sync sample. For example, 0x20
        // gives 0 and 0x60 gives 1.
        int nalRefIdc = (data[startZeros] & 0xC0) >> 6;
        isSyncSample = nalRefIdc == 0;
        waitingForStart = false;
      } else {
        prefixOffset += limit - offset;
      }
    }
  }

  public void finishFrame(int length, long timestampUs, boolean removedPrefix) {
    // Throws IllegalStateException while frameTimeUs still equals this constant.
    androidx.media3.common.util.Assertions.checkState(frameTimeUs != -9223372036854775807L);
    if (nalType == 182 && removedPrefix && hasKeyFrame) {
      // The span since lastTimestamp becomes the sample size, and length becomes its offset. For
      // example, 1400 - 1000 gives 400.
      int extraBytes = (int) (timestampUs - lastTimestamp);
      output.sampleMetadata(frameTimeUs, isSyncSample ? 1 : 0, extraBytes, length, null);
    }
    if (nalType != 179) {
      lastTimestamp = timestampUs;
    }
  }
}
