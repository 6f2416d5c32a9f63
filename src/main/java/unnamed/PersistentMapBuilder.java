/*
 * Mutable builder over a PersistentHashMap's trie: reads and edits go straight to root, and build
 * wraps the current root as a new persistent map. Editing calls pass this builder into the trie.
 * put and remove clear oldValue before the trie call and return it afterwards, so they return
 * whatever the trie stored there.
 */
package unnamed;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public class PersistentMapBuilder extends AbstractMutableMap implements Map, PersistentMarker {
    public Object oldValue;
    public int modCount;
    public PersistentHashMap persistentMap;
    public ConfigTagHelper ownership;
    public TrieNode root;
    public int size;

    public PersistentMapBuilder(PersistentHashMap map) {
        super(0);
        this.persistentMap = map;
        this.ownership = new ConfigTagHelper((byte) 4);
        this.root = this.persistentMap.root;
        this.size = this.persistentMap.size;
    }

    public PersistentHashMap build() {
        PersistentHashMap hashMap = persistentMap;
        // If no edit changed the root, the existing map is returned again; otherwise the ownership
        // tag is replaced before the new map is wrapped.
        if (root != persistentMap.root) {
            this.ownership = new ConfigTagHelper((byte) 4);
            hashMap = new PersistentHashMap(root, size());
        }
        this.persistentMap = hashMap;
        return hashMap;
    }

    public PersistentHashMap buildMap() {
        return build();
    }

    /**
     * Every call bumps modCount, even when the size is unchanged, as happens when clear runs on an
     * empty builder.
     */
    public final void updateSize(int newSize) {
        size = newSize;
        modCount++;
    }

    @Override
    public final void clear() {
        this.root = TrieNode.EMPTY;
        updateSize(0);
    }

    @Override
    public boolean containsKey(Object key) {
        // A null key hashes as 0, here and in every other lookup or edit.
        return root.containsKeyAt(key != null ? key.hashCode() : 0, 0, key);
    }

    @Override
    public Object get(Object key) {
        return root.getAt(key != null ? key.hashCode() : 0, 0, key);
    }

    @Override
    public final Set getEntries() {
        return new MapEntrySet((byte) 0, this);
    }

    @Override
    public final Set getKeys() {
        return new MapEntrySet((byte) 1, this);
    }

    @Override
    public final int getSize() {
        return size;
    }

    @Override
    public final Collection getValues() {
        return new ValuesCollection((byte) 1, this);
    }

    @Override
    public final Object put (Object key, Object value) {
        oldValue = null;
        root = root.putAt(
                key != null ? key.hashCode() : 0, key, value, 0, this);
        return oldValue;
    }

    @Override
    public final void putAll(Map other) {
        PersistentHashMap fromElements = other instanceof PersistentHashMap ? (PersistentHashMap) other : null;
        if (fromElements == null) {
            PersistentMapBuilder builderElements = other instanceof PersistentMapBuilder ? (PersistentMapBuilder) other : null;
            if (builderElements != null) {
                // Another builder is built first so its trie can be merged directly.
                fromElements = builderElements.build();
            }
        }
        if (fromElements == null) {
            super.putAll(other);
            return;
        }
        // Merge the tries directly and count the keys both maps share.
        SizeCounter counter = new SizeCounter();
        counter.count = 0;
        int effectOperations = size();
        TrieNode rootNode = root;
        TrieNode toElements = fromElements.root;

        this.root = rootNode.mergeFrom(toElements, 0, counter, this);
        // The merge counts shared keys: with 5 keys here, 3 incoming and 1 shared, the size
        // becomes 5 + 3 - 1 = 7.
        int newDispatchedChange = fromElements.size + effectOperations - counter.count;
        // The size, and so modCount, is updated only when the merge added keys.
        if (effectOperations != newDispatchedChange) {
            updateSize(newDispatchedChange);
        }
    }

    @Override
    public final boolean remove(Object key, Object value) {
        int touched = size();

        final TrieNode root = this.root;
        final TrieNode newRoot =
                root.removeEntryAt(key != null ? key.hashCode() : 0, key, value, 0, this);
        // A null root from the trie is replaced by the empty node, so root stays non-null for
        // later calls.
        this.root = newRoot != null
                ? newRoot
                : TrieNode.EMPTY;

        // True only if the size changed during the removal, which is how a matching entry is
        // detected.
        return touched != size();
    }

    @Override
    public Object remove(Object key) {
        oldValue = null;

        final TrieNode removedNode = this.root.removeAt(key != null ? key.hashCode() : 0, key, 0, this);

        this.root = removedNode != null
                ? removedNode
                : TrieNode.EMPTY;

        return oldValue;
    }
}
