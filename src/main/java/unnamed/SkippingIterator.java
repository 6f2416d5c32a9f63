/*
 * One iterator class serves three sequence operations, chosen by the kind byte that each
 * constructor sets: dropping a leading count, indexing, and taking a fixed count. The remaining
 * field is reused per kind, holding the number still to skip, the next index, or the number still
 * to yield. Every kind reads from a wrapped source iterator and rejects remove.
 */
package unnamed;

import java.util.Iterator;

import kotlin.collections.IndexedValue;

// kind 0 skips the first elements, kind 1 pairs elements with their index, kind 2 yields at most three elements
public final class SkippingIterator implements Iterator, kotlin.jvm.internal.markers.KMappedMarker {
    public final byte kind;
    public int remaining;
    public final Iterator source;

    public SkippingIterator(final DroppingSequence droppingSequence) {
        this.kind = 0;
        this.source = droppingSequence.sequence.iterator();
        this.remaining = droppingSequence.count;
    }

    @Override
    public final boolean hasNext() {
        switch (this.kind) {
            case 0: {
                // Skipping happens lazily on the first hasNext or next call. Afterwards remaining
                // is zero, unless the source ran out first.
                while (this.remaining > 0 && source.hasNext()) {
                    source.next();
                    --this.remaining;
                }
                return source.hasNext();
            }
            case 1: {
                return source.hasNext();
            }
            default: {
                // Reports false once three elements have been handed out, even if the source has
                // more.
                return this.remaining > 0 && source.hasNext();
            }
        }
    }

    @Override
    public final Object next() {
        switch (kind) {
            case 0: {
                while (remaining > 0 && source.hasNext()) {
                    source.next();
                    --this.remaining;
                }
                return source.next();
            }
            case 1: {
                final int remaining = this.remaining;
                this.remaining = remaining + 1;
                // The index turns negative only after int overflow, past Integer.MAX_VALUE
                // elements, and that case is reported instead of letting the index wrap.
                if (remaining < 0) {
                    ListFactory.throwIndexOverflow();
                    throw null;
                }
                return new IndexedValue(remaining, source.next());
            }
            default: {
                Object o;
                // Calling next after three elements signals that there is no such element instead
                // of reading further from the source.
                if (this.remaining != 0) {
                    --this.remaining;
                    o = source.next();
                }
                else {
                    Checks.noSuchElement();
                    o = null;
                }
                return o;
            }
        }
    }

    @Override
    public final void remove() {
        switch (kind) {
            default: {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
            case 0: {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
            case 1: {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
        }
    }

    public SkippingIterator(final LimitedSequence limitedSequence) {
        this.kind = 2;
        // The limit is fixed at three here; the sequence's own fields other than its sequence are
        // not read.
        this.remaining = 3;
        this.source = limitedSequence.sequence.iterator();
    }

    public SkippingIterator(final Iterator source) {
        this.kind = 1;
        source.getClass();
        this.source = source;
    }
}
