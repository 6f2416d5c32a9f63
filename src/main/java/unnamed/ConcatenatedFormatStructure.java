/*
 * Holds an ordered list of Subtitle items and derives combined state from them. Each getter maps
 * every item to its own state, in list order, and then reduces the results. equals, hashCode and
 * toString depend only on the list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;

/**
 * Contains a list of concatenated formats.
 */
public class ConcatenatedFormatStructure implements StateHolder9 {
    public final ArrayList items;

    public ConcatenatedFormatStructure(ArrayList items) {
        this.items = items;
    }

    @Override
    public FocusState getFocusState() {
        ArrayList arrayList = this.items;
        ArrayList arrayList2 = new ArrayList(CollectionUtils.capacityFor(arrayList, 10));
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            arrayList2.add(((Subtitle) it.next()).focusState());
        }

        // Only a one-item list passes its own focus state through. Zero items, or two or more,
        // give a new default FocusState, even if all the states are equal.
        if (arrayList2.size() == 1) {
            return (FocusState) CollectionsKt.single(arrayList2);
        }
        return new FocusState();
    }

    @Override
    public ListPair getScrollState() {
        ArrayList arrayList = this.items;
        ArrayList arrayList2 = new ArrayList(CollectionUtils.capacityFor(arrayList, 10));
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            arrayList2.add(((Subtitle) it.next()).scrollState());
        }
        // foldAll receives one scroll state per item, in the same order as items.
        return Helpers.foldAll(arrayList2);
    }

    @Override
    public final boolean equals(Object other) {
        // Because list equality is used, order matters: items [a, b] and [b, a] are not equal.
        return (other instanceof ConcatenatedFormatStructure) && this.items.equals((((ConcatenatedFormatStructure) other).items));
    }

    @Override
    public final int hashCode() {
        return this.items.hashCode();
    }

    @Override
    public final String toString() {
        // Items are joined with ", ", with no prefix, postfix or limit, so items a and b appear as
        // "a, b".
        return BundleUtils.finish(new StringBuilder("ConcatenatedFormatStructure("), CollectionsKt.joinToString(this.items, ", ", "", "", -1, "...", null), ')');
    }
}
