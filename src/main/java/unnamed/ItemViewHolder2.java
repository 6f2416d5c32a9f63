/*
 * Holds the views of one user row and binds a model to them: the action icon and its listener, the
 * subtitle, a plural title from the count, and a tint taken from the model's color code.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder2 extends RecyclerView.ViewHolder {
    public final ItemUserBinding binding;

    public ItemViewHolder2(ItemUserBinding binding) {
        super((ConstraintLayout) binding.rootView);
        this.binding = binding;
    }

    /**
     * Flags 0x2 and 0x4 drop primaryAction and secondaryAction; flags 6 drops both, leaving a
     * listener that holds a null secondary action.
     */
    public static void bind(ItemViewHolder2 holder, ItemModel model, ClickHandler primaryAction, ClickHandler secondaryAction, int flags) {
        if ((flags & 0x2) != 0) {
            primaryAction = null;
        }
        secondaryAction = (flags & 0x4) != 0 ? null : secondaryAction;
        model.getClass(); // null check for model

        ItemUserBinding binding = holder.binding;
        ImageView actionView = (ImageView) binding.actionView;

        // The primary action wins when present; otherwise the other icon is shown with the
        // secondary action, tagged 1 in place of 0.
        if (primaryAction != null) {
            actionView.setImageResource(2131231582);
            actionView.setOnClickListener(new ItemClickListener(primaryAction, model, (byte) 0));
        } else {
            actionView.setImageResource(2131232057);
            actionView.setOnClickListener(new ItemClickListener(secondaryAction, model, (byte) 1));
        }

        ((TextView) binding.subtitleView).setText(model.getSubtitle());

        TextView titleView = (TextView) binding.titleView;
        // The count picks the plural form and also fills the string's format argument.
        titleView.setText(holder.itemView.getContext().getResources().getQuantityString(2131886085, model.getCount(), model.getCount()));

        ImageView extraView = (ImageView) binding.extraView;
        int color = ColorMapper.colorFor(model.getColorCode());
        extraView.setImageTintList(ColorStateList.valueOf(color));
    }
}
