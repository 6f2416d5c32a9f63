/*
 * Constant-bitrate MP3 seek map that can also cap seeking at a known end time. Requests at or past
 * endTimeUs seek to one frame before the end of data, and the duration prefers endTimeUs over the
 * parent's value when it is set.
 */
package unnamed;

import androidx.media3.extractor.SeekMap;
import androidx.media3.extractor.SeekPoint;

public final class TimedSegmentIndex extends ConstantBitrateSeekMap implements Mp3Seeker {
   public final long endTimeUs;
   public final long totalBytes;

   public TimedSegmentIndex(long inputLength, long firstFramePosition, int bitrate, int frameSize, boolean allowSeeksIfLengthUnknown, boolean seekFlag, long endTimeUs) {
      super(inputLength, firstFramePosition, bitrate, frameSize, allowSeeksIfLengthUnknown, seekFlag);
      this.endTimeUs = endTimeUs;
      byte lengthMarker;
      if (inputLength == -1L) {
         lengthMarker = -1;
      } else {
         lengthMarker = 0;
      }

      // -1 marks an unknown input length and is kept as is; any other length is stored unchanged,
      // so totalBytes equals inputLength in both cases.
      this.totalBytes = lengthMarker != 0 ? lengthMarker : inputLength;
   }

   @Override
   public final long getDataStartPosition() {
      return this.firstFramePosition;
   }

   @Override
   public final SeekMap.SeekPoints getSeekPoints(long timeUs) {
      long endTimeUs = this.endTimeUs;
      // The last-frame shortcut needs both a set end time and a known length; otherwise the
      // parent's constant-bitrate seek points apply.
      if (endTimeUs != -9223372036854775807L && timeUs >= endTimeUs) {
         long position = this.totalBytes;
         if (position != -1L) {
            long frameSize = this.bytesPerFrame;
            long offset = this.firstFramePosition;
            position = Math.max(offset, position - frameSize);
            offset = Math.max(0L, offset + frameSize - offset);
            // Example: bitrate 128000 and frame size 417 give 417*8*1000000/128000 = 26062 µs. The
            // point sits that long before endTimeUs, at byte max(firstFramePosition, totalBytes -
            // 417), and the start and end seek points are the same.
            SeekPoint seekPoint = new SeekPoint(Math.max(0L, endTimeUs - (offset * 8L) * 1000000L / (long)this.bitrate), position);
            return new SeekMap.SeekPoints(seekPoint, seekPoint);
         }
      }

      return super.getSeekPoints(timeUs);
   }

   @Override
   public final long getDataEndPosition() {
      return this.totalBytes;
   }

   @Override
   public final long getTimeUs(long position) {
      // Example: 16000 bytes past the first frame at 128000 bit/s give 16000*8*1000000/128000 =
      // 1000000 µs; positions before the first frame clamp to 0.
      return (Math.max(0L, position - this.firstFramePosition) * 8L) * 1000000L / (long)this.bitrate;
   }

   @Override
   public final int getAverageBitrate() {
      return this.bitrate;
   }

   @Override
   public final long getDurationUs() {
      long durationUs = this.endTimeUs;
      if (durationUs == -9223372036854775807L) {
         durationUs = this.durationUs;
      }

      return durationUs;
   }
}
