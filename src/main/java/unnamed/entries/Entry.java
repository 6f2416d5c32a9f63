package unnamed.entries;

/** Entry whose processing EntryListener hears of (Entry names ~60 unrelated things in the tree). */
public interface Entry {
}
