/*
 * Base RecyclerView holder for list items; bindItem takes the item, the currently selected token
 * and a click callback.
 */
package unnamed;

import unnamed.models.ItemModel;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;

public abstract class BaseItemHolder extends RecyclerView.ViewHolder {

    public BaseItemHolder(View view) {
        super(view);
    }

    public void bindItem(ItemModel item, String selectedToken, Function1 onItemClicked) {
        // Nothing to bind by default; subclasses override.
    }
}
