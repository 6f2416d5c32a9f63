package unnamed.lookup;

/** Key order KeyOrderComparator sorts by (Holder names ~25 unrelated things in the tree). */
public interface Holder {
    int indexOf(Object key);
}
