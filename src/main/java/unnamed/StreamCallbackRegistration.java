/*
 * Registers a stream event callback on the held audio track, with calls delivered through an
 * executor built on a new handler. unregister undoes this and must be called to stop the
 * callbacks.
 */
package unnamed;

import android.os.Handler;

public final class StreamCallbackRegistration {

    public final AudioTrackHolder stream;

    public final Handler handler;
    public final AudioStreamCallback callback;

    public StreamCallbackRegistration(AudioTrackHolder streamHolder) {
        this.stream = streamHolder;
        handler = BinarySearch.createHandler(null);
        callback = new AudioStreamCallback(this);
        stream.audioTrack.registerStreamEventCallback(new HandlerExecutor(handler, (byte) 0), callback);
    }

    /**
     * The callback is removed before the handler is cleared, so a callback already posted is
     * dropped and no new ones arrive.
     */
    public final void unregister() {
        stream.audioTrack.unregisterStreamEventCallback(callback);
        handler.removeCallbacksAndMessages(null);
    }

}
