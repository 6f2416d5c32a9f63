/*
 * Receives scrub start, move and stop events from a DefaultTimeBar, with the position; stop also
 * reports cancellation.
 */
package unnamed;

import androidx.media3.ui.DefaultTimeBar;

public interface TimeBarListener {
    void onScrubMove(DefaultTimeBar timeBar, long position);

    void onScrubStart(DefaultTimeBar timeBar, long position);

    void onScrubStop(DefaultTimeBar timeBar, long position, boolean canceled);
}
