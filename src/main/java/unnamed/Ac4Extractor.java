/*
 * Detects and reads a raw stream of sync-framed audio, handing the bytes to an Ac4PayloadReader
 * created for "audio/ac4". sniff first passes over any stacked tagged headers. It then needs four
 * back-to-back frames whose sizes chain exactly, and searches up to 8192 bytes for the first of
 * them. init registers the single track and a seek map. read pushes chunks of up to 16384 bytes
 * into the shared payload reader, and seek clears started so the next read restarts the reader's
 * timestamp at zero.
 */
package unnamed;

import java.io.IOException;

public final class Ac4Extractor implements Extractor {
    public final Ac4PayloadReader payloadReader;
    /**
     * Reused for every read; its limit is set to the number of bytes actually read.
     */
    public final ParsableBytes readBuffer;
    /**
     * False until the first read after construction or after seek.
     */
    public boolean started;

    public Ac4Extractor() {
        this.payloadReader = new Ac4PayloadReader((byte)1, 0, null, "audio/ac4");
        this.readBuffer = new ParsableBytes(16384);
    }

    @Override
    public final boolean sniff(ExtractorInput extractorInput) throws IOException {
        ParsableBytes scratch = new ParsableBytes(10);
        int startPos = 0;
        while (true) {
            DefaultExtractorInput input = (DefaultExtractorInput) extractorInput;
            input.readFully(scratch.data, 0, 10, false);
            scratch.setPosition(0);
            // A 10-byte header that starts with this 24-bit constant is passed over (see below),
            // and the next 10 bytes are checked the same way, so stacked headers are all skipped.
            if (scratch.readUnsignedInt24() != 4801587) {
                // Rewinds the peek to the read position, then moves it to startPos, just past any
                // skipped headers.
                input.peekBufferPosition = 0;
                input.advancePeekPosition(startPos, false);
                int validFramesSeen = 0;
                int headerPos = startPos;
                while (true) {
                    int headerSize = 7;
                    input.readFully(scratch.data, 0, 7, false);
                    scratch.setPosition(0);
                    int syncBytes = scratch.readUnsignedShort();
                    // Not one of the two accepted sync values: slide the candidate start forward
                    // one byte and reset the frame count, giving up 8192 bytes past startPos.
                    if (syncBytes != 44096 && syncBytes != 44097) {
                        input.peekBufferPosition = 0;
                        headerPos++;
                        if (headerPos - startPos < 8192) {
                            input.advancePeekPosition(headerPos, false);
                            validFramesSeen = 0;
                            continue;
                        }
                    } else {
                        if (++validFramesSeen >= 4) {
                            return true;
                        }
                        byte[] data = scratch.data;
                        int frameSize;
                        if (data.length < 7) {
                            frameSize = -1;
                        } else {
                            // Example: bytes 2-3 of 0x0100 with sync 44096 give a payload of 256
                            // and a 4-byte header, so the frame is 260. The 65535 escape instead
                            // reads a 24-bit size from bytes 4-6 with a 7-byte header, and sync
                            // 44097 adds 2 more.
                            int payloadSize = (data[2] & 0xff) << 8 | data[3] & 0xff;
                            if (payloadSize == 65535) {
                                payloadSize = (data[4] & 0xff) << 16 | (data[5] & 0xff) << 8 | data[6] & 0xff;
                            } else {
                                headerSize = 4;
                            }
                            if (syncBytes == 44097) {
                                headerSize += 2;
                            }
                            frameSize = payloadSize + headerSize;
                        }
                        if (frameSize != -1) {
                            // The 7 header bytes were already peeked, so only the rest of the
                            // frame is skipped: 260 becomes 253.
                            frameSize -= 7;
                            input.advancePeekPosition(frameSize, false);
                            continue;
                        }
                    }
                    return false;
                }
            }
            scratch.skipBytes(3);
            // The length is synch-safe, and the 10 added below covers the header itself.
            int length = scratch.readSynchSafeInt();
            startPos += length + 10;
            input.advancePeekPosition(length, false);
        }
    }

    @Override
    public final void init(ExtractorOutput output) {
        TimestampHolder tsHolder = new TimestampHolder(0, 1);
        this.payloadReader.createTrack(output, tsHolder);
        output.endTracks();
        output.seekMap(new SeekMapImpl(-9223372036854775807L));
    }

    @Override
    public final int read(ExtractorInput extractorInput, PositionHolder seekPosition) throws IOException {
        ParsableBytes packetBuffer = this.readBuffer;
        int bytesRead = ((DefaultExtractorInput) extractorInput).read(packetBuffer.data, 0, 16384);
        // -1 marks the end of input and is passed on unchanged.
        if (bytesRead == -1) {
            return -1;
        }
        packetBuffer.setPosition(0);
        packetBuffer.setLimit(bytesRead);
        if (!this.started) {
            this.payloadReader.timeUs = 0L;
            this.started = true;
        }
        // Returning 0 tells the caller to keep calling read.
        this.payloadReader.consume(packetBuffer);
        return 0;
    }

    @Override
    public final void release() {
    }

    @Override
    public final void seek(long position, long timeUs) {
        this.started = false;
        this.payloadReader.reset();
    }
}
