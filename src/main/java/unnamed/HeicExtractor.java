/*
 * Reads an image file box by box looking for the motion-photo video box, then hands the bytes
 * after that box's header to a nested extractor. The state byte drives read: 0 parses a box
 * header, 1 skips the rest of a box, 2 sniffs the embedded data, 3 delegates reading, and 4 means
 * finished. mdatStart keeps the absolute start of the video data, so the nested extractor works on
 * a stream that begins there. init must run before read, because later steps use the stored
 * output.
 */
package unnamed;

import java.io.IOException;

public final class HeicExtractor implements Extractor {
    /**
     * The 16 bytes hold an 8-byte box header plus an optional 8-byte extended size.
     */
    public final ParsableBytes scratch;
    public TrackOutputSink extractorOutput;
    /**
     * Header bytes consumed so far for the current box; 0 means none yet. atomSize holds the whole
     * box size, including the header.
     */
    public int headerSize;
    public int boxType;
    public long atomSize;
    /**
     * Absolute stream position where the video payload starts, or -1 before it is found.
     */
    public long mdatStart;
    public SuccessHandler sampleReader;
    public EmbeddedExtractor subtitleReader;
    public byte state;
    public BufferedInput inputStream;

    public HeicExtractor() {
        this.scratch = new ParsableBytes(16);
        this.state = 0;
        this.mdatStart = -1L;
    }

    @Override
    public final boolean sniff(InputSource input) throws IOException {
        return FormatSniffer.sniffImage((BufferedInput) input, true);
    }

    @Override
    public final void init(TrackOutputSink output) {
        this.extractorOutput = output;
    }

    /**
     * A seek to position 0 restarts box parsing and drops the nested extractor. Any other position
     * is forwarded only while delegating in state 3, and is ignored otherwise.
     */
    @Override
    public final void seek(long position, long timeUs) {
        if (position == 0L) {
            this.state = 0;
            this.headerSize = 0;
            this.mdatStart = -1L;
            if (this.subtitleReader != null) {
                this.subtitleReader = null;
                return;
            }
        } else if (this.state == 3) {
            EmbeddedExtractor reader = this.subtitleReader;
            reader.getClass();
            reader.seek(position, timeUs);
        }
    }

    @Override
    public final int read(InputSource input, SeekPosition seekPosition) throws IOException {
        while (true) {
            int currentState = this.state;
            if (currentState != 0) {
                if (currentState != 1) {
                    if (currentState != 2) {
                        if (currentState != 3) {
                            if (currentState == 4) {
                                return -1;
                            }

                            Allocator.fail();
                            return 0;
                        }

                        // The wrapping reader is rebuilt whenever the input object differs from
                        // the last one, so it always wraps the current input with the same base
                        // offset.
                        if (this.sampleReader == null || input != this.inputStream) {
                            this.inputStream = (BufferedInput) input;
                            Object companion = SuccessHandler.COMPANION;
                            long start = this.mdatStart;
                            BufferedInput stream = this.inputStream;
                            this.sampleReader = new SuccessHandler(stream, start);
                        }

                        EmbeddedExtractor reader = this.subtitleReader;
                        reader.getClass();
                        int result = reader.read(this.sampleReader, seekPosition);
                        // A result of 1 carries a seek position relative to the video start;
                        // adding mdatStart makes it absolute.
                        if (result == 1) {
                            seekPosition.position += this.mdatStart;
                        }

                        return result;
                    }

                    if (this.subtitleReader == null) {
                        this.subtitleReader = new EmbeddedExtractor(TokenHandler.DEFAULT, 8);
                    }

                    Object companion = SuccessHandler.COMPANION;
                    long start = this.mdatStart;
                    BufferedInput stream = (BufferedInput) input;
                    SuccessHandler sample = this.sampleReader = new SuccessHandler(stream, start);
                    // If the embedded data is recognised, the nested extractor gets an output
                    // wrapper with the same base offset and reading continues in state 3.
                    // Otherwise tracks are ended with an unseekable map and the extractor
                    // finishes.
                    if (this.subtitleReader.sniff(sample)) {
                        EmbeddedExtractor reader = this.subtitleReader;
                        long readerStart = this.mdatStart;
                        TrackOutputSink output = this.extractorOutput;
                        output.getClass();
                        reader.init(new SuccessHandler(readerStart, output, (byte) 6));
                        this.state = 3;
                        continue;
                    }

                    TrackOutputSink output = this.extractorOutput;
                    output.getClass();
                    output.endTracks();
                    this.extractorOutput.seekMap(new UnseekableMap(-9223372036854775807L));
                    this.state = 4;
                    continue;
                }

                // Skips the box body, which is the box size minus the header bytes already read.
                // For example, a 24-byte box with an 8-byte header skips 16 bytes; the long is
                // narrowed to int.
                int skip = (int) (this.atomSize - this.headerSize);
                BufferedInput stream = (BufferedInput) input;
                stream.skipFully(skip, false);
                this.headerSize = 0;
                this.state = 0;
                continue;
            }

            int header = this.headerSize;
            ParsableBytes buffer = this.scratch;
            if (header == 0) {
                BufferedInput stream = (BufferedInput) input;
                // Failing to read a header at a box boundary counts as the end of the file: tracks
                // are closed, an unseekable seek map is published and -1 is returned.
                if (!stream.readFully(buffer.data, 0, 8, true)) {
                    TrackOutputSink output = this.extractorOutput;
                    output.getClass();
                    output.endTracks();
                    this.extractorOutput.seekMap(new UnseekableMap(-9223372036854775807L));
                    this.state = 4;
                    return -1;
                }

                this.headerSize = 8;
                buffer.setPosition(0);
                // The header is a 4-byte unsigned size followed by a 4-byte type, which leaves the
                // buffer position at 8.
                this.atomSize = buffer.readUnsignedInt();
                this.boxType = buffer.readInt();
            }

            long size = this.atomSize;
            // A size of 1 means a 64-bit size follows the type. Reading it raises the header
            // length from 8 to 16, and because the buffer position is already 8, readLong reads
            // exactly those new bytes.
            if (size == 1L) {
                BufferedInput stream = (BufferedInput) input;
                stream.readFully(buffer.data, 8, 8, false);
                this.headerSize += 8;
                this.atomSize = buffer.readLong();
            }

            // 'mpvd' box: motion photo video data
            if (this.boxType == 1836086884) {
                BufferedInput stream = (BufferedInput) input;
                // The stream now sits at the payload start. The metadata is built from that
                // position, the box start (position minus header length) and the payload length
                // (box size minus header length), then attached to an image/heic format on a new
                // track.
                this.mdatStart = stream.position;
                MotionVideoInfo videoInfo = new MotionVideoInfo(0L, stream.position - (long) this.headerSize, -9223372036854775807L, stream.position, this.atomSize - (long) this.headerSize);
                TrackOutputSink output = this.extractorOutput;
                output.getClass();
                TrackSink track = output.track(1024, 4);
                FormatBuilder format = new FormatBuilder();
                format.sampleMimeType = StringUtils.normalizeMimeType("image/heic");
                Notice[] entries = new Notice[]{videoInfo};
                format.metadata = new Id3Tag(entries);
                HashUtils.applyFormat(format, track);
                this.state = 2;
                continue;
            }

            // Any other box type moves to state 1 and is skipped in the next loop pass.
            this.state = 1;
        }
    }

    @Override
    public final void release() {
        EmbeddedExtractor reader = this.subtitleReader;
        if (reader != null) {
            reader.getClass();
            this.subtitleReader = null;
        }
    }
}
