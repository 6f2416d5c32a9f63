/*
 * List view over a flat array of alternating pairs that exposes only the even slots or only the
 * odd slots, length elements in all.
 */
package unnamed;

import java.util.Objects;

public final class AlternatingEntryList extends ObjectPoolRegistry {
    public final transient Object[] entries;
    public final transient int length;
    public final transient boolean pickValues;

    public AlternatingEntryList(Object[] objArr, int i, int i2) {
        this.entries = objArr;
        this.pickValues = i != 0;
        this.length = i2;
    }

    @Override // unnamed.ObjectPoolRegistry
    public final Object get(int i) {
        com.google.common.base.Preconditions.checkElementIndex(i, this.length);
        // Element i sits at 2i, plus 1 when pickValues is set: i = 2 reads entries[5], and a null
        // slot throws.
        Object obj = this.entries[(i << 1) + (this.pickValues ? 1 : 0)];
        Objects.requireNonNull(obj);
        return obj;
    }

    @Override // unnamed.ObjectPoolRegistry
    public final boolean isPartialView() {
        return true;
    }

    @Override // unnamed.ObjectPoolRegistry
    public final int size() {
        return this.length;
    }
}
