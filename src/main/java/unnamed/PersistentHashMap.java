/*
 * Immutable hash map backed by a TrieNode root and a cached entry count. Lookups hash the key,
 * with null hashing to 0, and descend the trie from shift 0. withEntry returns either this same
 * map or a new one holding the updated root. The entry, key and value views are wrappers over this
 * map, tagged 0, 1 and 2.
 */
package unnamed;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public class PersistentHashMap extends PersistentMapBase implements Map, kotlin.jvm.internal.markers.KMappedMarker {

    public static final PersistentHashMap EMPTY = new PersistentHashMap(TrieNode.EMPTY, 0);
    public final TrieNode root;
    public final int size;

    public PersistentHashMap(TrieNode root, int size) {
        super(0);
        this.root = root;
        this.size = size;
    }

    @Override
    public final Set getEntries() {
        return new PersistentSetView(this, (byte) 0);
    }

    @Override
    public final Set getKeys() {
        return new PersistentSetView(this, (byte) 1);
    }

    @Override
    public final int getSize() {
        return this.size;
    }

    @Override
    public boolean containsKey(Object key) {
        int keyHash = key != null ? key.hashCode() : 0;
        return this.root.contains(keyHash, 0, key);
    }

    @Override
    public final Collection getValues() {
        return new PersistentValuesView((byte) 2, this);
    }

    public PersistentMapBuilder newIterator() {
        return new PersistentMapBuilder(this);
    }

    public PersistentMapBuilder iterator() {
        return newIterator();
    }

    @Override
    public Object get(Object key) {
        int keyHash = key != null ? key.hashCode() : 0;
        return this.root.get(keyHash, 0, key);
    }

    public final PersistentHashMap withEntry(Object k, EntryMutator transformer) {
        int keyHash = k != null ? k.hashCode() : 0;
        RenderState result = this.root.update(keyHash, 0, k, transformer);
        // A null result means the trie did not change, so the existing instance is returned
        // without allocating.
        if (result == null) {
            return this;
        }
        // Size grows by one only when the update reports changed: a size of 3 becomes 4 in that
        // case and stays 3 otherwise.
        return new PersistentHashMap((TrieNode) result.node, this.size + (result.changed ? 1 : 0));
    }
}
