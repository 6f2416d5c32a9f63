package unnamed.sync;

import java.util.concurrent.Future;

/** Request a SyncFuture waits on; the future registers itself here (PendingRequest names a Cronet request and camera requests elsewhere). */
public final class PendingRequest implements Event {
    public Future future;
}
