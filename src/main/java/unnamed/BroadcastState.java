/*
 * Groups a host with a SearchLogger built from mode 13, a dirty flag that starts false, and a
 * pending list that starts empty.
 */
package unnamed;

import java.util.ArrayList;

public final class BroadcastState {
    public final BroadcastHost host;
    public final SearchLogger handler;
    public boolean dirty;
    public final ArrayList pending;

    public BroadcastState(BroadcastHost host) {
        super();
        this.host = host;
        this.handler = new SearchLogger((byte)13);
        this.pending = new ArrayList();
    }
}
