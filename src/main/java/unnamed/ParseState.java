/*
 * A mutable record of parse progress. Position and count start at -1, and the node arrays and
 * current node start as null. status is volatile, so a write to it is seen by other threads
 * without locking.
 */
package unnamed;

public final class ParseState implements StateMarker {

    public volatile int status;
    public int position;
    public ParseNode[] cachedItems;
    public ParseNode[] itemsBuffer;
    public ParseNode current;
    public int count;

    public ParseState() {
        this.status = 4;
        this.position = -1;
        this.cachedItems = null;
        this.itemsBuffer = null;
        this.current = null;
        this.count = -1;
    }
}
