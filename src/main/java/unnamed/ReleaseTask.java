/*
 * Runnable that hands its ScanResult to the Listener4 by calling onResult when run, and makes that
 * same call for every tag value.
 */
package unnamed;

public final class ReleaseTask implements Runnable {
    public final byte tag;
    public final Listener4 listener;
    public final ScanResult payload;

    public ReleaseTask(Listener4 listener, ScanResult payload, byte tag) {
        this.tag = tag;
        this.listener = listener;
        this.payload = payload;
    }

    @Override
    public final void run() {
        byte tag = this.tag;
        ScanResult payload = this.payload;
        Listener4 listener = this.listener;
        switch (tag) {
            case 0:
                listener.onResult(payload);
                return;
            default:
                listener.onResult(payload);
                return;
        }
    }
}
