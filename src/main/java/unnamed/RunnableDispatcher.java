/*
 * Runnable that delivers one playback event to a PlaybackListener when run, using the request,
 * timestamp and callback captured at construction. Mode 0 calls onCueRemoved, and any other mode
 * calls onCueDispatched.
 */
package unnamed;

public final class RunnableDispatcher implements Runnable
{
    public final byte mode;
    public final EventContext request;
    public final long timestamp;
    public final PlaybackListener owner;
    public final EventData callback;

    /**
     * All arguments are kept in final fields, so run passes exactly the values fixed here, however
     * much later it runs.
     */
    public RunnableDispatcher(final PlaybackListener playbackListener, final EventContext request, final long timestamp, final EventData callback, final byte mode) {
        this.mode = mode;
        this.owner = playbackListener;
        this.request = request;
        this.timestamp = timestamp;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                this.owner.onCueRemoved(this.request, this.timestamp, this.callback);
                return;
            }
            default: {
                this.owner.onCueDispatched(this.request, this.timestamp, this.callback);
                return;
            }
        }
    }
}
