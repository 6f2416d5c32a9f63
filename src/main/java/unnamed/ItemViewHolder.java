package unnamed;

import android.view.View;

public class ItemViewHolder extends androidx.recyclerview.widget.h {
    public ItemViewHolder(View itemView) {
        super(itemView);
    }
}
