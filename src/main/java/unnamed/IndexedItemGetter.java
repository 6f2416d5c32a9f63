/*
 * A no-argument function that returns the entry at a fixed index in the owner's item list. The
 * lookup happens on each invoke, so it sees the list as it is at call time. getClass makes a null
 * entry fail with a NullPointerException.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class IndexedItemGetter extends Lambda implements Function0 {
    public final Composer2 owner;
    public final int index;

    public IndexedItemGetter(Composer2 owner, int index) {
        super(0);
        this.owner = owner;
        this.index = index;
    }

    @Override public final Object invoke() {
        ListEntry item = (ListEntry) owner.getItems().get(index);
        item.getClass();
        return item;
    }
}
