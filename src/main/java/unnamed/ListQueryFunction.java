/*
 * Function0 over one list whose result depends on classId: 0 gives the size, 1 gives the element
 * at index 2 as an Integer, and 2 gives the list itself. Any other byte gives a REFRESH event
 * holding the list as a single page at offset 0.
 */
package unnamed;

import kotlin.collections.CollectionsKt;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class ListQueryFunction implements Function0 {
    // selects which value invoke() produces
    public final byte classId;
    public final List value;

    public ListQueryFunction(List list, byte b) {
        this.classId = b;
        this.value = list;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        byte b = this.classId;
        List list = this.value;
        switch (b) {
            case 0:
                return Integer.valueOf(list.size());
            case 1:
                // Needs at least three elements; a shorter list throws IndexOutOfBoundsException,
                // and a non-Integer element throws ClassCastException.
                return (Integer) list.get(2);
            case 2:
                return list;
            default:
                return new RefreshEvent(RefreshType.REFRESH, CollectionsKt.listOf(new TransformablePage(0, list)), 0, 0, LoadStates.EMPTY, null);
        }
    }
}
