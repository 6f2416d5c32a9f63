package unnamed.status;

/** Base of IndexedPosition (StatusHolder names unrelated status holders elsewhere). */
public abstract class StatusHolder {
}
