/*
 * Collects constraint entries, each a pair of a constraint string and a TokenMap that keys tokens
 * by index. addEntry appends to the entries list, while setEntry and setSource replace the single
 * current pair. The list and the current pair are kept separately.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.IndexedValue;
import kotlin.collections.MapsKt;

public final class ParamsBuilder {
    /**
     * Starts as a pair of an empty name and a null map; setSource and setEntry overwrite it rather
     * than appending.
     */
    public Pair current;
    public final ArrayList entries;

    public ParamsBuilder(RequestContext request, String url) {
        this.entries = new ArrayList();
        this.current = TuplesKt.to("", null);
    }

    public final void addEntry(String constraint, Token... tokens) {
        TokenMap map = null;

        // With no tokens, the entry's map stays null. setEntry differs: it always builds a map,
        // even when it is empty.
        if (tokens.length != 0) {
            IndexingSequence indexed = new IndexingSequence((byte) 2, new ElementsProvider((byte) 13, tokens));
            // Capacity comes from the token count, or 10 if the count is unknown, and is then
            // raised to at least 16. For example, 3 tokens still get 16.
            int capacity = MapsKt.mapCapacity(IterableUtils.sizeOrDefault(indexed, 10));

            if (capacity < 16) {
                capacity = 16;
            }

            LinkedHashMap<Object, Object> destination = new LinkedHashMap<Object, Object>(capacity);

            Iterator it = indexed.iterator();

            do {
                SkippingIterator iterator = (SkippingIterator) it;

                // The loop ends when the underlying source iterator is exhausted; the cast assumes
                // the indexed sequence yields a SkippingIterator.
                if (!iterator.source.hasNext()) {
                    break;
                }

                IndexedValue indexedValue = (IndexedValue) iterator.next();

                int index = indexedValue.getIndex();
                Token value = (Token) indexedValue.getValue();
                // Keys are the tokens' 0-based positions, so repeated tokens are all kept and
                // insertion order follows the array.
                destination.put(index, value);
            } while (true);

            map = new TokenMap(destination);
        }

        Pair e = TuplesKt.to(constraint, map);
        this.entries.add(e);
    }

    public final void setSource(NamedSource expansion) {
        // Takes only the source's name and clears any map held by the previous current pair.
        this.current = TuplesKt.to(expansion.name, null);
    }

    public final void setEntry(String constraint, Token... tokens) {
        IndexingSequence indexed = new IndexingSequence((byte) 2, new ElementsProvider((byte) 13, tokens));
        int capacity = MapsKt.mapCapacity(IterableUtils.sizeOrDefault(indexed, 10));

        if (capacity < 16) {
            capacity = 16;
        }

        LinkedHashMap<Object, Object> destination = new LinkedHashMap<Object, Object>(capacity);

        Iterator it = indexed.iterator();
        do {
            SkippingIterator iterator = (SkippingIterator) it;

            if (!iterator.source.hasNext()) {
                break;
            }

            IndexedValue indexedValue = (IndexedValue) iterator.next();
            int index = indexedValue.getIndex();
            Token value = (Token) indexedValue.getValue();
            destination.put(index, value);

        } while (true);

        TokenMap map = new TokenMap(destination);
        // Replaces the current pair rather than adding to it, so the pair set by any earlier call
        // is lost.
        this.current = TuplesKt.to(constraint, map);
    }
}
