/*
 * Runnable that delivers one captured event to a playback listener, passing the captured context
 * and time. Mode 0 calls onMetadata with the payload cast to EventState; any other mode calls
 * onDataLoaded with it cast to FrameMetadata.
 */
package unnamed;

public final class PlayerEventRunnable implements Runnable {

    public final PlaybackListener listener;
    public final EventContext eventContext;
    public final long time;
    public final Loader payload;
    public final byte mode;

    public PlayerEventRunnable(PlaybackListener listener, EventContext eventContext, long j, Loader obj, byte b) {
        this.mode = b;
        this.listener = listener;
        this.eventContext = eventContext;
        this.time = j;
        this.payload = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                this.listener.onMetadata(this.eventContext, this.time, (EventState) this.payload);
                return;
            default:
                this.listener.onDataLoaded(this.eventContext, this.time, (FrameMetadata) this.payload);
        }
    }
}
