/*
 * Combines a list of ItemPredicate checks with logical AND: an item passes only if every predicate
 * in the list accepts it, and an empty list accepts any item.
 */
package unnamed;

import java.util.ArrayList;

public final class AllPredicate implements ItemPredicate {
    public final ArrayList predicates;

    @Override
    public final boolean test(Object e) {
        if (this.predicates.isEmpty()) {
            return true;
        }
        for (ItemPredicate predicate : (ArrayList<ItemPredicate>) this.predicates) {
            if (!predicate.test(e)) {
                return false;
            }
        }
        return true;
    }

    public AllPredicate(ArrayList arrayList) {
        this.predicates = arrayList;
    }
}
