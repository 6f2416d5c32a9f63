/*
 * Spreads a fixed gap evenly between the columns of a grid list.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    public byte spanCount;
    public int spacing;


    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        int position = recyclerView.getChildAdapterPosition(view);


        // spanCount must be positive; zero makes this throw ArithmeticException.
        int column = position % spanCount;

        int spacing = this.spacing;
        // With spanCount 3 and spacing 30, columns 0, 1 and 2 get left/right of 0/20, 10/10 and
        // 20/0, so the outer edges stay flush and each inner gap totals 30.
        rect.left = (column * spacing) / spanCount;
        rect.right = spacing - (((column + 1) * spacing) / spanCount);
        // Only rows after the first get a top gap.
        if (position >= spanCount) {
            rect.top = spacing;
        }
    }
}
