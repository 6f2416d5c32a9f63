/*
 * Value object for a selection handle: which handle, its position, anchor and visibility, with
 * equals, hashCode and toString over all four fields.
 */
package unnamed;

public final class SelectionHandleInfo {
    public final ResultType handle;
    public final long position;
    public final HandleAnchor anchor;
    public final boolean visible;

    public SelectionHandleInfo(final ResultType handle, final long position, final HandleAnchor handleAnchor, final boolean visible) {
        this.handle = handle;
        this.position = position;
        this.anchor = handleAnchor;
        this.visible = visible;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SelectionHandleInfo)) {
            return false;
        }
        final SelectionHandleInfo selectionHandleInfo = (SelectionHandleInfo) o;
        // Handle and anchor compare by reference, position through PointerEvent.areEqual rather
        // than ==, and visible directly.
        return this.handle == selectionHandleInfo.handle && PointerEvent.areEqual(this.position, selectionHandleInfo.position) && this.anchor == selectionHandleInfo.anchor && this.visible == selectionHandleInfo.visible;
    }

    @Override
    public final int hashCode() {
        // Combines handle, position, anchor and visible in order, multiplying by 31 between steps,
        // over the same fields equals compares.
        return Boolean.hashCode(this.visible) + (this.anchor.hashCode() + HashUtils.foldLong(this.handle.hashCode() * 31, 31, this.position)) * 31;
    }

    @Override
    public final String toString() {
        // The position is printed through PointerEvent.describe rather than as a raw long.
        final String g = PointerEvent.describe(this.position);
        return "SelectionHandleInfo(handle=" + this.handle + ", position=" + g + ", anchor=" + this.anchor + ", visible=" + this.visible + ")";
    }
}
