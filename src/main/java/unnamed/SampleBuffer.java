/*
 * TrackSink that accepts media samples but keeps none. format and trackSample do nothing, and
 * sampleData skips the given number of bytes in the buffer. readSource pulls data through a shared
 * 4096-byte scratch array.
 */
package unnamed;

import androidx.media3.common.DataReader;
import androidx.media3.common.Format;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.TrackOutput;
import java.io.IOException;

public final class SampleBuffer implements TrackSink {
    public final byte[] buffer = new byte[4096];

    @Override // unnamed.TrackSink
    public final void format(Format bitmapSize) {
    }

    @Override // unnamed.TrackSink
    public final void sampleData(ParsableByteArray parsableBuffer, int i, int i2) {
        parsableBuffer.skipBytes(i);
    }

    @Override // unnamed.TrackSink
    public final void trackSample(long j, int i, int i2, int i3, TrackOutput.CryptoData cryptoData) {
    }

    // reads into a scratch buffer and discards the data
    @Override // unnamed.TrackSink
    public final int readSource(DataReader reader, int i, boolean z) throws IOException {
        byte[] bArr = this.buffer;
        // At most 4096 bytes are read per call: asking for 10000 reads up to 4096 and returns how
        // many arrived.
        int read = reader.read(bArr, 0, Math.min(bArr.length, i));
        if (read == -1) {
            // At end of input, -1 is passed back only when z is true; otherwise
            // Renderer.signalEndOfInput is called and 0 is reported.
            if (z) {
                return -1;
            }
            Renderer.signalEndOfInput();
            return 0;
        }
        return read;
    }
}
