/*
 * Runs as an RxJava action that either flushes or finishes the given stream, chosen by a mode byte
 * fixed at construction.
 */
package unnamed;

public final class FlushTask implements io.reactivex.functions.Action
{
    public final byte mode;
    public final StreamFlusher stream;
    
    public FlushTask(final StreamFlusher stream, final byte mode) {
        this.mode = mode;
        this.stream = stream;
    }
    
    @Override
    public final void run() {
        final byte mode = this.mode;
        final StreamFlusher stream = this.stream;
        // Mode 0 flushes; any other value, not just 1, finishes the stream.
        switch (mode) {
            case 0: {
                stream.flush();
                break;
            }
            default: {
                stream.finish();
                break;
            }
        }
    }
}
