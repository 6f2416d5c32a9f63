/*
 * Yields TokenValue items from the Integer iterator first, rendered as decimal strings, and then
 * from the String iterator. hasNext stays true while either iterator has items.
 */
package unnamed;

import java.util.Iterator;

public final class ChainedIterator implements Iterator<TokenValue> {
    public final Iterator<Integer> first;
    public final Iterator<String> second;

    public ChainedIterator(ContentSpan contentSpan, Iterator<Integer> it, Iterator<String> it2) {
        this.first = it;
        this.second = it2;
    }

    @Override
    public final boolean hasNext() {
        return this.first.hasNext() || this.second.hasNext();
    }

    @Override
    public final TokenValue next() {
        Iterator<Integer> it = this.first;
        if (it.hasNext()) {
            return new TokenValue(it.next().toString());
        }
        Iterator<String> it2 = this.second;
        if (it2.hasNext()) {
            return new TokenValue(it2.next());
        }
        // Once both iterators are empty, next defers to Errors2.throwNoSuchElement.
        Errors2.throwNoSuchElement();
        return null;
    }
}
