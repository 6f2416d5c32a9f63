package unnamed;

/** The state of a run when a retry is decided: the time it has taken so far. */
public class RetrySnapshot {
    public final long elapsedMillis;

    public RetrySnapshot(long elapsedMillis) {
        this.elapsedMillis = elapsedMillis;
    }
}
