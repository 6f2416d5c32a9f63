/*
 * Feeds an AC-3 audio stream to an Ac3Reader in fixed-size chunks and checks whether input looks
 * like such a stream. sniff skips any leading ID3 tags, then needs four frame markers in a row,
 * each reached by jumping the frame size computed from the previous header. init creates the
 * reader's track and declares the stream unseekable, read2 pushes raw bytes, and seek clears the
 * started flag so the next read2 restarts the reader's timestamp at zero.
 */
package unnamed;

import java.io.IOException;

public final class Ac3Extractor implements Extractor {
    public final Ac3Reader reader;
    public final ParsableBuffer scratch;
    public boolean started;

    public Ac3Extractor() {
        this.reader = new Ac3Reader("audio/ac3");
        this.scratch = new ParsableBuffer(2786);
    }

    @Override
    public final int read2(ExtractorInput input, PositionHolder positionHolder) throws IOException {
        ParsableBuffer buffer = this.scratch;
        // Reads at most the buffer's capacity; a short read is fine because the limit is set to
        // the count actually read.
        int read = ((BufferedExtractorInput) input).read(buffer.data, 0, 2786);
        if (read == -1) {
            return -1;
        }
        buffer.setPosition(0);
        buffer.setLimit(read);
        if (!this.started) {
            this.reader.timeUs = 0L;
            this.started = true;
        }
        this.reader.consume(buffer);
        return 0;
    }

    @Override
    public final boolean sniff(ExtractorInput input) throws IOException {
        ParsableBuffer buffer = new ParsableBuffer(10);
        int i = 0;
        BufferedExtractorInput peekInput = (BufferedExtractorInput) input;
        while (true) {
            peekInput.peekFully(buffer.data, 0, 10, false);
            buffer.setPosition(0);
            // Loops so that several ID3 tags in a row are all skipped.
            if (buffer.readUnsignedInt24() != 4801587) {
                break;
            }
            // Skip a leading ID3 tag
            buffer.skipBytes(3);
            int tagSize = buffer.readSynchsafeInt();
            // Each tag adds its 10 peeked header bytes plus its body size to the offset where the
            // search starts.
            i += tagSize + 10;
            peekInput.advancePeekPosition(tagSize, false);
        }
        peekInput.peekPosition = 0;
        peekInput.advancePeekPosition(i, false);
        int position = i;
        int syncCount = 0;
        while (true) {
            peekInput.peekFully(buffer.data, 0, 6, false);
            buffer.setPosition(0);
            // On a mismatch the peek restarts one byte further on and the run count is cleared;
            // the search gives up after 8192 bytes past the tags.
            if (buffer.readUnsignedShort() != 2935) {
                peekInput.peekPosition = 0;
                position++;
                if (position - i >= 8192) {
                    return false;
                }
                peekInput.advancePeekPosition(position, false);
                syncCount = 0;
                continue;
            }
            syncCount++;
            if (syncCount >= 4) {
                return true;
            }

            byte[] header = buffer.data;
            int frameSize;
            if (header.length < 6) {
                frameSize = -1;
            } else if (((header[5] & 248) >> 3) > 10) {
                // The shift applies after the addition, so a field value of 288 gives (288 + 1) *
                // 2 = 578 bytes.
                frameSize = (((header[2] & 7) << 8) | (header[3] & 255)) + 1 << 1;
            } else {
                byte codes = header[4];
                frameSize = Ac3Util.frameSizeFromCodes((codes & 192) >> 6, codes & 63);
            }
            if (frameSize == -1) {
                return false;
            }
            // The 6 header bytes were already peeked, so skipping frameSize - 6 lands on where the
            // next frame's marker should be.
            peekInput.advancePeekPosition(frameSize - 6, false);
        }
    }

    @Override
    public final void seek(long position, long timeUs) {
        this.started = false;
        this.reader.seek();
    }

    @Override
    public final void init(ExtractorOutput output) {
        TrackIdGenerator trackIdGenerator;
        trackIdGenerator = new TrackIdGenerator(0, 1);
        this.reader.createTracks(output, trackIdGenerator);
        output.endTracks();
        output.seekMap(new UnseekableSeekMap(-9223372036854775807L));
    }

    @Override
    public final void release() {
    }
}
