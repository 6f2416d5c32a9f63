package unnamed.sync;

/** What ResultCallback3 receives; SyncFuture hands it its PendingRequest (Event names unrelated things elsewhere). */
public interface Event {
}
