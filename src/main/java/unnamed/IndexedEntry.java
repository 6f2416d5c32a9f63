/*
 * Pairs an entry item with an integer position as an immutable value.
 */
package unnamed;

public final class IndexedEntry {
    public final EntryItem item;
    public final int index;

    public IndexedEntry(EntryItem item, int index) {
        this.item = item;
        this.index = index;
    }
}
