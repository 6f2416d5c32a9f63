/*
 * Snapshot of one selectable item's selection, holding its id, offsets and text layout. It turns
 * offsets into caret positions that carry the layout's direction at each offset.
 */
package unnamed;

public final class SelectionInfo {
    public final int anchor;
    public final int end;
    public final long id;
    public final TextLayoutData layout;
    public final int prevOffset;
    public final int start;

    public SelectionInfo(long id, int anchor, int start, int end, int prevOffset,
            TextLayoutData layout) {
        this.id = id;
        this.anchor = anchor;
        this.start = start;
        this.end = end;
        this.prevOffset = prevOffset;
        this.layout = layout;
    }

    public final CrossingState getCrossing() {
        CrossingState area;
        // Start 2 and end 5 give NOT_CROSSED, start 5 and end 2 give CROSSED, and equal offsets
        // give COLLAPSED.
        if (this.start < this.end) {
            area = CrossingState.NOT_CROSSED;
        } else {
            area = this.start > this.end ? CrossingState.CROSSED : CrossingState.COLLAPSED;
        }
        return area;
    }

    public final CaretPosition caretAt(int offset) {
        return new CaretPosition(LayoutUtils.directionAt(this.layout, offset), offset, this.id);
    }

    public final SelectionRange range(int start, int end) {
        // The crossed flag is start > end, which matches the CROSSED case of getCrossing.
        return new SelectionRange(caretAt(start), caretAt(end), start > end);
    }

    @Override
    public final String toString() {
        return "SelectionInfo(id=" + this.id + ", range=(" + this.start + "-" + LayoutUtils.directionAt(this.layout, this.start) + "," + this.end + "-" + LayoutUtils.directionAt(this.layout, this.end) + "), prevOffset=" + this.prevOffset + ")";
    }
}
