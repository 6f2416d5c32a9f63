/*
 * Orders asset items by WalletInfoViewModel.sortKey from largest to smallest.
 */
package unnamed;

import java.util.Comparator;

public final class AssetItemComparator implements Comparator<AssetItem> {
    public final WalletInfoViewModel viewModel;

    public AssetItemComparator(WalletInfoViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final int compare(AssetItem u, AssetItem t) {
        // t's key is compared against u's, which reverses the natural order, so an item with a
        // larger key sorts first.
        return WalletInfoViewModel.sortKey(t).compareTo(WalletInfoViewModel.sortKey(u));
    }
}
