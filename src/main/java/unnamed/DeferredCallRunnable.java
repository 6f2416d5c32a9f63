/*
 * A Runnable that hands a stored EventContext to one of three PlaybackListener callbacks when it
 * runs. A type byte set in the constructor picks the callback: 0 calls onStopped, 1 calls
 * onStarted, and any other value calls onPaused.
 */
package unnamed;

public final class DeferredCallRunnable implements Runnable {

    public final EventContext context;

    public final byte type;

    public final PlaybackListener listener;

    public DeferredCallRunnable(PlaybackListener playbackListener, EventContext eventContext, byte b) {
        this.type = b;
        this.listener = playbackListener;
        this.context = eventContext;
    }

    @Override // java.lang.Runnable
    public final void run() {
        byte i = this.type;
        EventContext eventContext = this.context;
        PlaybackListener playbackListener = this.listener;
        switch (i) {
            case 0:
                playbackListener.onStopped(eventContext);
                break;
            case 1:
                playbackListener.onStarted(eventContext);
                break;
            // Every type other than 0 or 1 lands here, for example 2 or -1.
            default:
                playbackListener.onPaused(eventContext);
                break;
        }
    }
}
