/*
 * View holder for a RelativeLayout row whose label gets 8 dp of horizontal padding on each side.
 * The padding is converted to pixels and handed to an action posted on the label's parent.
 */
package unnamed;

import android.view.View;
import android.view.ViewParent;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class TextOverlayHolder extends BaseViewHolder {
    public final ItemBinding binding;

    public TextOverlayHolder(ItemBinding view) {
        super((RelativeLayout) view.root);
        TextView textView = (TextView) view.label;

        binding = view;
        // Reads the shared instance so its holder class is initialized.
        DensityProvider densityProvider = DensityProviders.DEFAULT;
        int leftPaddingPx = DimenUtils.dpToPx(8);
        int rightPaddingPx = DimenUtils.dpToPx(8);
        ViewParent parent = textView.getParent();

        View parentView = parent instanceof View ? (View) parent : null;

        // Without a View parent no action is posted, and the label keeps its inflated padding.
        if (parentView == null) return;

        Runnable paddingAdjuster = new ViewPostAction(textView, leftPaddingPx, rightPaddingPx, parentView, (byte) 2);
        parentView.post(paddingAdjuster::run);
    }
}
