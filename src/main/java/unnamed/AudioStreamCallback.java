/*
 * Forwards AudioTrack stream events to the registration owner by posting a dispatcher onto the
 * owner's output event queue with -1 as the first argument; data requests and teardown both post
 * kind 18, and presentation end posts kind 19.
 */
package unnamed;

import android.media.AudioTrack;

public final class AudioStreamCallback extends AudioTrack.StreamEventCallback {
    public final StreamCallbackRegistration owner;

    public AudioStreamCallback(StreamCallbackRegistration streamCallbackRegistration) {
        this.owner = streamCallbackRegistration;
    }

    public final void onDataRequest(AudioTrack audioTrack, int sizeInFrames) {
        this.owner.output.events.post(-1, new KindedDispatcher((byte)18));
    }

    public final void onPresentationEnded(AudioTrack audioTrack) {
        this.owner.output.events.post(-1, new KindedDispatcher((byte)19));
    }

    public final void onTearDown(AudioTrack audioTrack) {
        this.owner.output.events.post(-1, new KindedDispatcher((byte)18));
    }
}
