/*
 * Set view over a map's keys: iteration, array copying and asList all go to the backing key list,
 * while size and membership ask the map. contains is true only when the map returns a non-null
 * value for the object, and isPartialView reports true.
 */
package unnamed;

import java.util.Iterator;

public final class ImmutableMapKeySet extends ReadOnlySet {

    public ImmutableMapKeySet(StreamFormat map, ReadOnlyList list) {
        this.map = map;
        this.list = list;
    }

    @Override
    public final int copyIntoArray(int offset, Object[] array) {
        return this.list.copyIntoArray(offset, array);
    }

    @Override
    public final Iterator iterator() {
        return listIterator();
    }

    @Override
    public final ReadOnlyCollection asList() {
        return this.list;
    }

    @Override
    public final int size() {
        return this.map.size();
    }

    @Override
    public final ReadOnlyIterator listIterator() {
        return this.list.listIterator(0);
    }

    @Override
    public final boolean contains(Object obj) {
        return this.map.get(obj) != null;
    }

    @Override
    public final boolean isPartialView() {
        return true;
    }

    public final transient ReadOnlyList list;

    public final transient StreamFormat map;
}
