/*
 * Presents a HashMapTable as a Set, either of its entries (kind 0) or of its keys (any other
 * kind). Every operation reads or changes the backing table directly, so the set and the map stay
 * in step: clear and remove alter the map, size reads its size field, and iteration walks the
 * table through a LinkedNodeIterator built with the matching mode byte.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public final class MapViewSet extends AbstractSet {
    // 0: view of the entries, otherwise view of the keys
    public final byte kind;
    public final HashMapTable map;

    public MapViewSet(HashMapTable hashMapTable, byte kind) {
        this.kind = kind;
        this.map = hashMapTable;
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final void clear() {
        switch (this.kind) {
            case 0:
                this.map.clear();
                return;
            default:
                this.map.clear();
                return;
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean contains(Object obj) {
        switch (this.kind) {
            case 0:
                if (!(obj instanceof Map.Entry)) {
                    return false;
                }
                Map.Entry entry = (Map.Entry) obj;
                Object key = entry.getKey();
                HashMapTable hashMapTable = this.map;
                HashNode node;
                // A null key is never looked up, and a ClassCastException from findNode counts as
                // not found, so keys of a foreign type yield false instead of throwing.
                if (key != null) {
                    try {
                        node = hashMapTable.findNode(key, false);
                    } catch (ClassCastException e) {
                        node = null;
                    }
                } else {
                    node = null;
                }
                // An entry matches only when its key is present and Objects.equals holds for the
                // stored and given values; for example, a stored value of 1 against an entry value
                // of 2 gives false.
                return (node != null ? Objects.equals(node.value, entry.getValue()) ? node : null : null) != null;
            default:
                return this.map.containsKey(obj);
        }
    }

    @Override // java.util.AbstractCollection, java.lang.Iterable, java.util.Collection, java.util.Set
    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                return new LinkedNodeIterator(this.map, (byte) 0);
            default:
                return new LinkedNodeIterator(this.map, (byte) 1);
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean remove(Object obj) {
        byte kind = this.kind;
        HashMapTable hashMapTable = this.map;
        switch (kind) {
            case 0:
                if (!(obj instanceof Map.Entry)) {
                    return false;
                }
                Map.Entry entry = (Map.Entry) obj;
                Object key = entry.getKey();
                HashNode node;
                if (key != null) {
                    try {
                        node = hashMapTable.findNode(key, false);
                    } catch (ClassCastException e) {
                        node = null;
                    }
                } else {
                    node = null;
                }
                // Same match rule as contains: key and value must both agree before the node is
                // unlinked from the table.
                HashNode hashNode = node != null ? Objects.equals(node.value, entry.getValue()) ? node : null : null;
                if (hashNode == null) {
                    return false;
                }
                hashMapTable.removeNode(hashNode, true);
                return true;
            default:
                HashNode keyNode = null;
                // In the key view, null and uncastable keys count as absent, and the result
                // reports whether a node was found and removed.
                if (obj != null) {
                    try {
                        keyNode = hashMapTable.findNode(obj, false);
                    } catch (ClassCastException e) {
                    }
                }
                if (keyNode != null) {
                    hashMapTable.removeNode(keyNode, true);
                }
                return keyNode != null;
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final int size() {
        switch (this.kind) {
            case 0:
                // Both views hold one element per map node, so both report the map's size.
                return this.map.size;
            default:
                return this.map.size;
        }
    }
}
