package unnamed;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.Objects;

public final class LinearLayoutAdapter extends androidx.recyclerview.widget.d {
   public LinearLayout container;
   public boolean visible;

   @Override
   public final androidx.recyclerview.widget.RecyclerView.ViewHolder E(ViewGroup parent, int viewType) {
      // container must be set. A null container throws NullPointerException here.
      LinearLayout layout = (LinearLayout)Objects.requireNonNull(this.container);
      return new ItemViewHolder4(layout);
   }

   @Override
   public final int a() {
      // At most one item: the container, counted only when visible and set.
      byte count;
      if (this.visible && this.container != null) {
         count = 1;
      } else {
         count = 0;
      }

      return count;
   }
}
