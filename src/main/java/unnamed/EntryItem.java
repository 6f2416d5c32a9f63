package unnamed;

/** An item kept with its index by IndexedEntry. */
public interface EntryItem {
}
