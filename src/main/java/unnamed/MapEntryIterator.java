/*
 * Iterates a StateMap through the base iterator and, by kind, yields a mutable entry view (0), the
 * key (1) or the value (any other kind) of each entry.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class MapEntryIterator extends StateMapIterator
implements Iterator,
kotlin.jvm.internal.markers.KMappedMarker {
    public final byte kind;

    public MapEntryIterator(StateMap map, Iterator iterator, byte kind){
        this.kind = kind;
        super(map, iterator);
    }

    @Override
    public final Object next() {
        Object result;
        switch (this.kind) {
            case 0: {
                // Kind 0 advances first and then checks current, wrapping the iterator itself in a
                // MutableMapEntry rather than returning the map's entry object.
                this.advance();
                Map.Entry<?, ?> current = (Map.Entry<?, ?>) this.current;
                if (current != null) {
                    result = new MutableMapEntry(this);
                } else {
                    Allocator.noSuchElement();
                    result = null;
                }

                return result;
            }
            case 1: {
                // Keys and values are read from pending before advancing, so the item returned is
                // the one pending when next was called; with no pending entry
                // Allocator.noSuchElement() is called, and null is returned only if that call
                // returns.
                Map.Entry<?, ?> pending = (Map.Entry<?, ?>) this.pending;
                if (pending != null) {
                    this.advance();
                    result = pending.getKey();
                } else {
                    Allocator.noSuchElement();
                    result = null;
                }

                return result;
            }
            default: {
                Map.Entry<?, ?> pending = (Map.Entry<?, ?>) this.pending;
                if (pending != null) {
                    this.advance();
                    result = pending.getValue();
                } else {
                    Allocator.noSuchElement();
                    result = null;
                }

                return result;
            }
        }
    }
}
