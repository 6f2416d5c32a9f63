/*
 * Adds each vertical scroll delta that reaches b to the fragment's scrollOffsetY, so the field
 * holds a running total.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import one.mixin.android.ui.wallet.WalletScrollFragment;

public final class WalletScrollListener extends bqf {
    public final WalletScrollFragment fragment;

    public WalletScrollListener(WalletScrollFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void b(RecyclerView recyclerView, int dx, int dy) {
        WalletScrollFragment fragment = this.fragment;
        int i = fragment.scrollOffsetY;
        DimenUtils.dpToPx(50);
        // dy is added as it arrives, so negative deltas lower the total: 120 then -40 leaves 80.
        fragment.scrollOffsetY += dy;
    }
}
