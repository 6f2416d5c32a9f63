/*
 * Layout params that add a span index and a span size. Only the width/height constructor sets
 * spanIndex to -1; the other constructors leave both fields at 0.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class GridLayoutParams extends androidx.recyclerview.widget.RecyclerView.LayoutParams {
   public int spanIndex;
   public int spanSize;

   public GridLayoutParams(int width, int height) {
      super(width, height);
      this.spanIndex = -1;
      this.spanSize = 0;
   }

   public GridLayoutParams(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   public GridLayoutParams(ViewGroup.LayoutParams source) {
      super(source);
   }

   public GridLayoutParams(ViewGroup.MarginLayoutParams source) {
      super(source);
   }
}
