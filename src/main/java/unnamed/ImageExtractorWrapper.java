/*
 * Reads a single-image file through one of two extractors: a container sniffer for JPEG or HEIF,
 * or a SingleImageExtractor for the plain image payload. Bit 1 of the constructor flags drops the
 * sniffer, and init then makes the payload reader active at once. With a sniffer, the choice is
 * made on the first read: the sniffer is used if it recognises the input, otherwise the payload
 * reader. The chosen extractor then receives any stored seek and the output saved by init, so init
 * must run before read, and seeks made before the choice are kept rather than lost.
 */
package unnamed;

import android.util.Pair;

import java.io.IOException;

public final class ImageExtractorWrapper implements ContainerExtractor {
    // 1 handles JPEG, any other value HEIF.
    public final byte type;
    /**
     * Null until init or the first read picks an extractor; from then on every seek and read goes
     * to it.
     */
    public ContainerExtractor activeExtractor;
    /**
     * Null when flag bit 1 is set.
     */
    public final ContainerExtractor sniffer;
    public ExtractorSink output;
    public final SingleImageExtractor payloadReader;
    /**
     * Holds the latest seek position and time received before an extractor was chosen; each new
     * call replaces the previous one, and read clears it after applying it.
     */
    public Pair pendingSeek;

    public ImageExtractorWrapper(byte type, int flags) {
        this.type = type;
        switch (type) {
            case 1:
                SingleImageExtractor jpegReader = new SingleImageExtractor(65496, "image/jpeg", 2);
                this.payloadReader = jpegReader;
                ContainerExtractor jpegSniffer = null;
                if ((flags & 1) == 0) {
                    jpegSniffer = new JpegExtractor();
                }
                this.sniffer = jpegSniffer;
                break;
            default:
                SingleImageExtractor heifReader = new SingleImageExtractor(-1, "image/heif", -1);
                this.payloadReader = heifReader;
                this.sniffer = (flags & 1) != 0 ? null : new HeifExtractor();
                break;
        }
    }

    @Override // unnamed.ContainerExtractor
    public final boolean sniff(ExtractorSource input) throws IOException {
        switch (this.type) {
            case 0:
                HeifExtractor heifSniffer = (HeifExtractor) this.sniffer;
                // Tries the HEIF sniffer with true first; if it is absent or fails, the peek
                // position is rewound to 0 and HeifSniffer is tried again with false, so the
                // second check starts from the beginning of the input.
                if (heifSniffer == null || !HeifSniffer.sniff((ExtractorInput) input, true)) {
                    ExtractorInput extractorInput = (ExtractorInput) input;
                    extractorInput.peekPosition = 0;
                    return HeifSniffer.sniff(extractorInput, false);
                }
                return true;
            default:
                JpegExtractor jpegSniffer = (JpegExtractor) this.sniffer;
                // If the JPEG sniffer is absent or rejects the input, the peek position is rewound
                // so the payload reader peeks from the start.
                if (jpegSniffer == null || !jpegSniffer.sniff(input)) {
                    ((ExtractorInput) input).peekPosition = 0;
                    return this.payloadReader.sniff(input);
                }
                return true;
        }
    }

    @Override // unnamed.ContainerExtractor
    public final void seek(long position, long timeUs) {
        switch (this.type) {
            case 0:
                ContainerExtractor extractor = this.activeExtractor;
                if (extractor != null) {
                    extractor.seek(position, timeUs);
                    break;
                } else {
                    this.pendingSeek = Pair.create(Long.valueOf(position), Long.valueOf(timeUs));
                    break;
                }
            default:
                ContainerExtractor extractor2 = this.activeExtractor;
                if (extractor2 != null) {
                    extractor2.seek(position, timeUs);
                    break;
                } else {
                    this.pendingSeek = Pair.create(Long.valueOf(position), Long.valueOf(timeUs));
                    break;
                }
        }
    }

    @Override // unnamed.ContainerExtractor
    public final int read(ExtractorSource input, ReadPositionHolder positionHolder) throws IOException {
        switch (this.type) {
            case 0:
                ContainerExtractor current = this.activeExtractor;
                if (current == null) {
                    Checks.checkState(current == null);
                    ContainerExtractor chosen = this.payloadReader;
                    HeifExtractor heifExtractor = (HeifExtractor) this.sniffer;
                    // A null sniffer throws here; init has already made the payload reader active
                    // when there is no sniffer, so this path runs only with a sniffer once init
                    // has come first.
                    heifExtractor.getClass();
                    if (heifExtractor.sniff(input)) {
                        chosen = heifExtractor;
                    }
                    this.activeExtractor = chosen;
                    ((ExtractorInput) input).peekPosition = 0;
                    Pair pair = this.pendingSeek;
                    if (pair != null) {
                        // A seek that arrived earlier is applied before init and then dropped so
                        // it is not replayed.
                        chosen.seek(((Long) pair.first).longValue(), ((Long) this.pendingSeek.second).longValue());
                        this.pendingSeek = null;
                    }
                    ContainerExtractor extractor = this.activeExtractor;
                    ExtractorSink sink = this.output;
                    // Throws if init has not stored an output yet.
                    sink.getClass();
                    extractor.init(sink);
                }
                return this.activeExtractor.read(input, positionHolder);
            default:
                // Same steps as the HEIF branch, using the JPEG sniffer.
                ContainerExtractor current2 = this.activeExtractor;
                if (current2 == null) {
                    Checks.checkState(current2 == null);
                    ContainerExtractor chosen2 = this.payloadReader;
                    JpegExtractor jpegExtractor = (JpegExtractor) this.sniffer;
                    jpegExtractor.getClass();
                    if (jpegExtractor.sniff(input)) {
                        chosen2 = jpegExtractor;
                    }
                    this.activeExtractor = chosen2;
                    ((ExtractorInput) input).peekPosition = 0;
                    Pair pair2 = this.pendingSeek;
                    if (pair2 != null) {
                        chosen2.seek(((Long) pair2.first).longValue(), ((Long) this.pendingSeek.second).longValue());
                        this.pendingSeek = null;
                    }
                    ContainerExtractor extractor2 = this.activeExtractor;
                    ExtractorSink sink2 = this.output;
                    sink2.getClass();
                    extractor2.init(sink2);
                }
                return this.activeExtractor.read(input, positionHolder);
        }
    }

    @Override // unnamed.ContainerExtractor
    public final void init(ExtractorSink output) {
        switch (this.type) {
            case 0:
                this.output = output;
                // With a sniffer, choosing and initialising the extractor waits for the first
                // read.
                if (((HeifExtractor) this.sniffer) == null) {
                    this.activeExtractor = this.payloadReader;
                    this.payloadReader.init(output);
                    break;
                }
                break;
            default:
                this.output = output;
                if (((JpegExtractor) this.sniffer) == null) {
                    this.activeExtractor = this.payloadReader;
                    this.payloadReader.init(output);
                    break;
                }
                break;
        }
    }

    @Override // unnamed.ContainerExtractor
    public final void release() {
        switch (this.type) {
            case 0:
                HeifExtractor heifExtractor = (HeifExtractor) this.sniffer;
                // Releases the sniffer when one exists.
                if (heifExtractor != null) {
                    heifExtractor.release();
                }
                break;
            default:
                JpegExtractor jpegExtractor = (JpegExtractor) this.sniffer;
                if (jpegExtractor != null) {
                    jpegExtractor.release();
                }
                break;
        }
    }
}
