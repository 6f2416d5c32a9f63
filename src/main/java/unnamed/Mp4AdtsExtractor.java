/*
 * Extracts AAC audio from a raw ADTS stream, feeding bytes to an xj reader created for
 * audio/mp4a-latm. a sniffs the start of the input for consecutive ADTS headers, f connects the
 * output and must run before d, b resets state for a seek, and d reads input in 2048-byte chunks.
 * When the flags ask for it, d first scans up to 1000 frame headers to get an average frame size,
 * then sends a seek map just once: constant-bitrate if possible, otherwise one with unknown
 * duration.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;

public final class Mp4AdtsExtractor implements zf6 {
   public final xj adtsReader;
   public final zxd readBuffer;
   public final zxd scratch;
   public final cy2 bitReader;
   public bg6 extractorOutput;
   public boolean timestampSet;
   public int averageFrameSize;
   public boolean durationScanned;
   public boolean seekMapSent;
   public long timeUs;
   public long firstFramePosition;
   /**
    * Value 1 enables the constant-bitrate seek map when the input length is known; value 2 runs
    * the frame scan even without a known length and is passed to fw3 as allowSeeksIfLengthUnknown.
    */
   public final int flags;

   public Mp4AdtsExtractor(int flags) {
      this.flags = flags;
      this.adtsReader = new xj(null, 0, "audio/mp4a-latm", true);
      this.readBuffer = new zxd(2048);
      this.averageFrameSize = -1;
      this.firstFramePosition = -1L;
      // Ten bytes fits the largest header peeked here, an ID3 header; bitReader reads bits from
      // the same array.
      this.scratch = new zxd(10);
      byte[] data = this.scratch.a;
      this.bitReader = new cy2(data.length, data);
   }

   @Override
   public final boolean a(ag6 input) throws IOException {
      g15 peekInput = (g15) input;
      int startPosition = this.skipId3Tag(peekInput);
      int position = startPosition;
      int validFrames = 0;
      int totalSize = 0;

      do {
         zxd buffer = this.scratch;
         peekInput.f(buffer.a, 0, 2, false);
         buffer.N(0);
         // ADTS sync word
         if ((buffer.H() & 0xfff6) == 65520) {
            // Needs four headers in a row with more than 188 bytes of frames before the fourth;
            // for example, three 100-byte frames give 300 at the fourth header and return true.
            if (++validFrames >= 4 && totalSize > 188) {
               return true;
            }

            peekInput.f(buffer.a, 0, 4, false);
            cy2 bits = this.bitReader;
            bits.p(14);
            int frameSize = bits.i(13);
            // frameSize includes the 6 header bytes already peeked, so only the rest is skipped; a
            // size of 6 or less is rejected and the search moves on one byte.
            if (frameSize > 6) {
               peekInput.a(frameSize - 6, false);
               totalSize += frameSize;
               continue;
            }

            position++;
            peekInput.w = 0;
            peekInput.a(position, false);
         } else {
            position++;
            peekInput.w = 0;
            peekInput.a(position, false);
         }

         // A non-header or bad size restarts the count at the next byte offset; the search gives
         // up once that offset is 8192 bytes past the ID3 data.
         validFrames = 0;
         totalSize = 0;
      } while (position - startPosition < 8192);

      return false;
   }

   @Override
   public final void b(long position, long timeUs) {
      // Clearing timestampSet makes the next chunk in d stamp timeUs on the reader again.
      this.timestampSet = false;
      this.adtsReader.d();
      this.timeUs = timeUs;
   }

   @Override
   public final int d(ag6 input, k30 seekPosition) throws IOException {
      this.extractorOutput.getClass();
      long inputLength = ((g15) input).i;
      int flags = this.flags;
      int constantBitrateFlag = flags & 2;
      // The scan runs once, when flag 2 is set or when flag 1 is set and the input length is
      // known.
      if (constantBitrateFlag != 0 || (flags & 1) != 0 && inputLength != -1L) {
         cy2 bits = this.bitReader;
         zxd buffer = this.scratch;
         if (!this.durationScanned) {
            this.averageFrameSize = -1;
            g15 peekInput = (g15) input;
            peekInput.w = 0;
            long position = peekInput.s;
            long totalSize = 0L;
            // ID3 data is skipped only when scanning from the start of the input.
            if (position == 0L) {
               this.skipId3Tag(peekInput);
            }

            int frameCount = 0;
            try {
               while (true) {
                  if (!peekInput.f(buffer.a, 0, 2, true)) {
                     break;
                  }

                  buffer.N(0);
                  // A non-header byte pair sets frameCount to 0, so no average is used.
                  if ((buffer.H() & 0xfff6) != 65520) {
                     frameCount = 0;
                     break;
                  }

                  if (!peekInput.f(buffer.a, 0, 4, true)) {
                     break;
                  }

                  bits.p(14);
                  int frameSize = bits.i(13);
                  if (frameSize <= 6) {
                     this.durationScanned = true;
                     // durationScanned is set before throwing so the scan is not retried on a
                     // later call.
                     throw oyd.a("Malformed ADTS stream", null);
                  }

                  totalSize += (long) frameSize;
                  // Stops after 1000 frames, at end of input, or when the skip fails.
                  if (++frameCount != 1000) {
                     if (peekInput.a(frameSize - 6, true)) {
                        continue;
                     }
                  }

                  break;
               }
            } catch (EOFException e) {
               // end of input reached while scanning frames
            }

            peekInput.w = 0;
            if (frameCount > 0) {
               // For example, 1000 frames totalling 371000 bytes give an average of 371.
               this.averageFrameSize = (int) (totalSize / frameCount);
            } else {
               this.averageFrameSize = -1;
            }

            this.durationScanned = true;
         }
      }

      zxd readBuffer = this.readBuffer;
      int bytesRead = ((g15) input).read(readBuffer.a, 0, 2048);
      boolean endOfInput = bytesRead == -1;
      xj reader = this.adtsReader;
      if (!this.seekMapSent) {
         boolean canUseConstantBitrate = (flags & 1) != 0 && this.averageFrameSize > 0;
         // -9223372036854775807L marks an unknown duration
         if (!canUseConstantBitrate || reader.s != -9223372036854775807L || endOfInput) {
            long sampleDurationUs;
            if (canUseConstantBitrate && (sampleDurationUs = reader.s) != -9223372036854775807L) {
               bg6 output = this.extractorOutput;
               boolean allowSeeksIfLengthUnknown = constantBitrateFlag != 0;
               int frameSize = this.averageFrameSize;
               // Bits per second from bytes per frame: 371 bytes at 23220 µs per frame gives 371 *
               // 8 * 1000000 / 23220 = 127820 after truncation.
               int bitrate = (int) (((long) frameSize << 3) * 1000000L / sampleDurationUs);
               output.l(new fw3(inputLength, this.firstFramePosition, bitrate, frameSize, allowSeeksIfLengthUnknown, true));
            } else {
               this.extractorOutput.l(new pa1(-9223372036854775807L));
            }

            this.seekMapSent = true;
         }
      }

      if (endOfInput) {
         return -1;
      } else {
         readBuffer.N(0);
         readBuffer.M(bytesRead);
         if (!this.timestampSet) {
            // After start or a seek, the first chunk fed carries timeUs.
            reader.u = this.timeUs;
            this.timestampSet = true;
         }

         reader.b(readBuffer);
         // Returns 0 after feeding a chunk, and -1 above once read reports end of input.
         return 0;
      }
   }

   @Override
   public final void f(bg6 output) {
      this.extractorOutput = output;
      eek trackIds = new eek(0, 1);
      this.adtsReader.f(output, trackIds);
      output.s();
   }

   public final int skipId3Tag(g15 input) throws IOException {
      int skipped = 0;

      while (true) {
         zxd buffer = this.scratch;
         // Peeks ten bytes at each position, so several ID3 tags in a row are skipped one after
         // another.
         input.f(buffer.a, 0, 10, false);
         buffer.N(0);
         // 4801587 is the "ID3" tag header
         if (buffer.D() != 4801587) {
            input.w = 0;
            input.a(skipped, false);
            // firstFramePosition keeps the first value found; it is later passed to fw3.
            if (this.firstFramePosition == -1L) {
               this.firstFramePosition = skipped;
            }

            return skipped;
         }

         buffer.O(3);
         int tagSize = buffer.z();
         // Each tag adds its size plus its 10 header bytes to skipped.
         skipped += tagSize + 10;
         input.a(tagSize, false);
      }
   }

   @Override
   public final void release() {
   }
}
