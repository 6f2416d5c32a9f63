/*
 * Draws group headers over a RecyclerView, treating an item's adapter id as its group. An item
 * whose id differs from the previous item's id gets top space for its header. onDraw paints each
 * group's header above its first visible item, pins the topmost one at the top, and pushes a
 * header up when the next header below would overlap it.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class StickyHeaderDecoration extends HeaderItemDecoration {
    public final HeaderAdapter adapter;
    public final Rect headerBounds;
    public final HeaderViewCache headerProvider;

    public StickyHeaderDecoration(final HeaderAdapter adapter) {
        super(adapter);
        this.adapter = adapter;
        this.headerBounds = new Rect();
        this.headerProvider = new HeaderViewCache(adapter, new LogTag((byte) 2));
    }

    @Override
    public final void getItemOffsets(final Rect rect, final View view, final RecyclerView recyclerView, final RecyclerView.State recyclerState) {
        final int position = recyclerView.getChildAdapterPosition(view);
        // Views without an adapter position get no offset.
        if (position != -1) {
            if (position != 0) {
                // no header space when the previous item shares this item's header id
                final long itemId = this.adapter.getItemId(position);
                // Each pass compares the same previous item's id. A mismatch breaks at once; a
                // match returns after four passes, leaving rect untouched.
                int attempt = 1;
                while (true) {
                    final int previous = position - 1;
                    long previousId;
                    // A previous position outside the adapter counts as id -1, which ends the
                    // loop.
                    if (previous >= 0 && previous < this.adapter.getItemCount()) {
                        previousId = this.adapter.getItemId(previous);
                    } else {
                        previousId = -1L;
                    }
                    if (previousId != itemId) {
                        break;
                    }
                    if (attempt == 4) {
                        return;
                    }
                    attempt++;
                }
            }
            // Position 0, and any item that starts a new group, reserves the header's height above
            // itself.
            rect.top = headerViews.getItemView(recyclerView, position).getHeight();
        }
    }

    @Override
    public final void onDraw(final Canvas canvas, final RecyclerView recyclerView, final RecyclerView.State recyclerState) {
        final int childCount = recyclerView.getChildCount();
        if (childCount > 0) {
            if (this.adapter.getItemCount() > 0) {
                int top = Integer.MAX_VALUE;
                // Children are walked bottom to top, so top holds the top edge of the header drawn
                // just below the current one.
                for (int i = childCount - 1; -1 < i; --i) {
                    final View child = recyclerView.getChildAt(i);
                    final int position = recyclerView.getChildAdapterPosition(child);
                    if (position != -1) {
                        // The topmost visible child always gets a header, which keeps a pinned
                        // header even when its group began off screen.
                        if (i == 0 || position == 0 || this.adapter.getItemId(position) != this.adapter.getItemId(position - 1)) {
                            final View itemView = this.headerProvider.getItemView(recyclerView, position);
                            final int left = recyclerView.getLeft();
                            // The header sits just above its item but never above 0. For example,
                            // a child top of 30 with a 50-pixel header gives 0, so the header
                            // sticks to the top.
                            final int max = Math.max(child.getTop() - itemView.getHeight(), 0);
                            final int right = itemView.getWidth() + left;
                            final int bottomEdge = itemView.getHeight() + max;
                            final Rect headerBounds = this.headerBounds;
                            headerBounds.set(left, max, right, bottomEdge);
                            final int bottom = headerBounds.bottom;
                            if (bottom > top) {
                                // An overlapping header is shifted up by the overlap; a bottom at
                                // 50 with the next top at 40 moves it up by 10.
                                headerBounds.offset(0, top - bottom);
                            }
                            canvas.save();
                            final Rect bounds = headerBounds;
                            canvas.translate(bounds.left, bounds.top);
                            itemView.draw(canvas);
                            canvas.restore();
                            final int top2 = headerBounds.top;
                            top = top2;
                        }
                    }
                }
            }
        }
    }
}
