/*
 * Takes in one track's media: its format, sample bytes copied from a buffer or read from a source,
 * and each sample's time, flags, size, offset and crypto data.
 */
package unnamed;

import androidx.media3.common.DataReader;
import androidx.media3.common.Format;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.TrackOutput;
import java.io.IOException;

public interface TrackSink {
    void format(Format format);

    void sampleData(ParsableByteArray data, int length, int part);

    void trackSample(long timeUs, int flags, int size, int offset, TrackOutput.CryptoData cryptoData);

    int readSource(DataReader reader, int length, boolean allowEndOfInput) throws IOException;
}
