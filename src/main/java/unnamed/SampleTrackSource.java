/*
 * Media3 source contract on top of SequenceableLoader. It selects streams for track selections,
 * prepares with a callback, seeks, reports positions and errors, discards, and exposes its track
 * groups.
 */
package unnamed;

import androidx.media3.exoplayer.SeekParameters;
import androidx.media3.exoplayer.source.SequenceableLoader;
import androidx.media3.exoplayer.source.TrackGroupArray;
import androidx.media3.exoplayer.trackselection.ExoTrackSelection;

public interface SampleTrackSource extends SequenceableLoader {
    default long limitPosition(final long position) {
        // The default ignores position and returns Long.MIN_VALUE.
        return -9223372036854775808L;
    }

    default void onIdle() {
    }

    long select(final ExoTrackSelection[] selections, final boolean[] keepFlags, final ShadowPainter[] streams, final boolean[] resetFlags, final long position);

    long adjustPosition(final long position, final SeekParameters params);

    long seek(final long position);

    long readPosition();

    void checkError();

    void discard(final long position);

    void prepare(final ClickDispatcher2 callback, final long position);

    TrackGroupArray getTrackGroups();
}
