/*
 * Multimap view over a delegate whose values are passed through valueFunction when read, while
 * keys, size and clearing go straight to the delegate. Per-key lists, the map view, the values
 * collection and the entry iterator are each returned as wrappers over the delegate.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class TransformedMultimap extends AbstractMultimap {
    public final AbstractMultimap delegate;
    public final ForwardingHandler valueFunction;

    public TransformedMultimap(AbstractMultimap delegate, ForwardingHandler valueFunction) {
        super(0);
        // Only the delegate is checked for null; a null valueFunction is accepted here.
        if (delegate == null) {
            throw new NullPointerException();
        }
        this.delegate = delegate;
        this.valueFunction = valueFunction;
    }

    @Override
    public final void clear() {
        delegate.clear();
    }

    @Override
    public final Map asMap() {
        return new TransformedMap(
                delegate.getMap(), new TaggedCallback((byte) 6, TransformedMultimap.this));
    }

    @Override
    public final Collection values() {
        return new TransformedCollection((byte) 0, this);
    }

    @Override
    public final Set keySet() {
        return delegate.getKeySet();
    }

    @Override
    public final Iterator entries() {
        return new TransformingIterator(
                delegate.getEntries().iterator(),
                new EntryFunction((byte) 0, valueFunction));
    }

    @Override
    public final Collection get(Object key) {
        // The per-key function is built with the key as well as valueFunction, so the transform
        // for this list knows which key it serves.
        return CryptoUtil.wrapList(
                new KeyedValueFunction(valueFunction, key),
                (List<Object>) delegate.get(key));
    }

    @Override
    public final boolean removeEntry(Object key, Object value) {
        // Removal is delegated to the collection returned by get(key), not to the delegate
        // directly.
        return get(key).remove(value);
    }

    @Override
    public final int size() {
        return delegate.size();
    }
}
