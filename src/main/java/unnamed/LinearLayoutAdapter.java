/*
 * RecyclerView adapter that shows at most one item, the container layout itself, and only while
 * visible is true and a container is set.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.Objects;

public final class LinearLayoutAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter {
   public LinearLayout container;
   public boolean visible;

   @Override
   public final androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // requireNonNull throws if the container is null; getItemCount reports zero in that case, so
      // RecyclerView normally asks for no view.
      LinearLayout layout = (LinearLayout)Objects.requireNonNull(this.container);
      return new ItemViewHolder4(layout);
   }

   @Override
   public final int getItemCount() {
      byte count;
      if (this.visible && this.container != null) {
         count = 1;
      } else {
         count = 0;
      }

      return count;
   }

   @Override
   public final void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position) {
      // The one item is the container itself; there is nothing to bind.
   }
}
