/*
 * Exposes a current source entry, a track list and a playing flag.
 */
package unnamed;

import java.util.List;

public interface PlaybackSource {

    SourceEntry getSource();

    List getTracks();

    boolean isPlaying();
}
