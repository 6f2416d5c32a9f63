/*
 * Walks the values of a NodeMap's entry table and remembers the last node returned, so remove can
 * delete that node's key through the map itself.
 */
package unnamed;

import java.util.Iterator;

final class EntryIterator implements Iterator<Object> {
    MapNode<Object, Object> current;
    final NodeMap owner;
    final Iterator<MapNode<Object, Object>> entryIterator;

    public EntryIterator(NodeMap nodeMap) {
        this.owner = nodeMap;
        this.entryIterator = nodeMap.entries.values().iterator();
    }

    @Override
    public final boolean hasNext() {
        return entryIterator.hasNext();
    }

    @Override
    public final Object next() {
        MapNode<Object, Object> next = entryIterator.next();
        this.current = next;
        return next.getValue();
    }

    @Override
    public final void remove() {
        MapNode<Object, Object> mapNode = this.current;
        // With no prior next, or after a remove has already run, current is null and
        // Allocator.fail is called instead.
        if (mapNode == null) {
            Allocator.fail();
            return;
        }
        this.owner.remove(mapNode.key);
        this.current = null;
    }
}
