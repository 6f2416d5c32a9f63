/*
 * Holds two lists, rejecting null for either, and renders them as the first list joined by commas
 * followed by the second joined by semicolons in parentheses.
 */
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ListPair {

    public final List first;
    public final List second;

    public ListPair(List list, List list2) {
        // getClass on a null list throws NullPointerException, so construction fails at once.
        list.getClass();
        list2.getClass();
        this.first = list;
        this.second = list2;
    }

    @Override
    public final String toString() {
        // A limit of -1 joins every element, so the truncation marker never appears.
        return Helpers.appendWithSuffix(new StringBuilder(CollectionsKt.joinToString(this.first, ", ", "", "", -1, "...", null)).append('('), CollectionsKt.joinToString(this.second, ";", "", "", -1, "...", null), ')');
    }
}
