/*
 * Media3 SequenceableLoader callback for SampleTrackSource that adds a dispatch method.
 */
package unnamed;

import androidx.media3.exoplayer.source.SequenceableLoader;

public interface ClickDispatcher2 extends SequenceableLoader.Callback<SampleTrackSource> {
    void dispatch(SampleTrackSource args);
}
