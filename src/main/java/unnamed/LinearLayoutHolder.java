/*
 * Holds a trade item binding and switches the item's content between expanded and collapsed looks.
 * setExpanded records the state in the inherited expanded field and sets the content's layout
 * weight to 1 when expanded or 0 when collapsed. It then applies one of four background pairs,
 * picked by the expanded flag and the second flag.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class LinearLayoutHolder extends NameColors implements ItemBinder {

    public final TradeItemBinding binding;

    public LinearLayoutHolder(TradeItemBinding tradeItemBinding) {
        // The superclass receives the binding's root view.
        super((ConstraintLayout) tradeItemBinding.root);
        this.binding = tradeItemBinding;
    }

    /**
     * Requires the content's layout params to be ConstraintParams, otherwise the cast fails.
     */
    public final void setExpanded(boolean bl, boolean bl2, boolean bl3) {
        this.expanded = bl;
        TradeItemBinding tradeItemBinding = this.binding;
        View view = (LinearLayout) tradeItemBinding.content;
        LinearLayout linearLayout = (LinearLayout) tradeItemBinding.content;
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Throws NullPointerException if the content has no layout params.
        layoutParams.getClass();
        ConstraintParams params = (ConstraintParams) layoutParams;
        // There are four cases: expanded with the second flag, expanded alone, collapsed with the
        // second flag, and collapsed alone. Each applies its own background pair.
        if (bl) {
            params.weight = 1.0f;
            if (bl2) {
                applyBackgrounds(linearLayout, 2131231165, 2131231166);
                return;
            }
            applyBackgrounds(linearLayout, 2131231164, 2131231167);
            return;
        }
        params.weight = 0.0f;
        if (bl2) {
            applyBackgrounds(linearLayout, 2131231169, 2131231170);
            return;
        }
        applyBackgrounds(linearLayout, 2131231168, 2131231171);
    }
}
