/*
 * Adapts a GridScrollState to GridLayoutInfo by reading its current layout info on every call, so
 * nothing is cached and each answer follows the latest layout.
 */
package unnamed;

import kotlin.collections.CollectionsKt;

public final class GridSpanInfo implements GridLayoutInfo {
    public final GridScrollState scrollState;

    public GridSpanInfo(GridScrollState scrollState) {
        this.scrollState = scrollState;
    }

    @Override // unnamed.GridLayoutInfo
    public final int itemCount() {
        return this.scrollState.getLayoutInfo().viewportSize;
    }

    @Override // unnamed.GridLayoutInfo
    public final int visibleLineCount() {
        if (this.scrollState.getLayoutInfo().items.isEmpty()) {
            return 0;
        }
        GridScrollState scrollState = this.scrollState;
        MeasuredLazyLine j = scrollState.getLayoutInfo();
        // Takes one 32-bit half of the packed size: the low half for Vertical, the high half
        // otherwise, e.g. packed (1080 << 32 | 1920) gives 1920 vertically.
        int paddingLeftOrTop = j.layoutInfo == Orientation.Vertical ? (int) (j.packedSize() & 4294967295L) : (int) (j.packedSize() >> 32);
        int averageOffset = FieldMath.averageOffset(scrollState.getLayoutInfo());
        // Integer division of that extent by the average offset, e.g. 1920 / 200 = 9; a zero
        // average or a quotient below 1 falls through to 1.
        if (averageOffset != 0) {
            int i = paddingLeftOrTop / averageOffset;
            if (i >= 1) {
                return i;
            }
        }
        return 1;
    }

    @Override // unnamed.GridLayoutInfo
    public final boolean hasVisibleItems() {
        return !this.scrollState.getLayoutInfo().items.isEmpty();
    }

    @Override // unnamed.GridLayoutInfo
    public final int firstVisibleIndex() {
        return Math.max(0, this.scrollState.getFirstVisibleItemIndex());
    }

    @Override // unnamed.GridLayoutInfo
    public final int lastVisibleIndex() {
        // CollectionsKt.last throws on an empty items list, so check hasVisibleItems first; the
        // result is capped at itemCount() - 1.
        return Math.min(itemCount() - 1, ((GridItemInfo) CollectionsKt.last(this.scrollState.getLayoutInfo().items)).index);
    }
}
