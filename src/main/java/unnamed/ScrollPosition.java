/*
 * Plain mutable holder of a view holder with its item range, span count and offset.
 */
package unnamed;

public final class ScrollPosition {
    public androidx.recyclerview.widget.RecyclerView.ViewHolder adapter;
    public int itemStart;
    public int itemEnd;
    public int spanCount;
    public int offset;
}
