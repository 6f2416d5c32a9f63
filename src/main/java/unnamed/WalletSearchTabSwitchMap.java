/*
 * Ordinal lookup for switching on WalletSearchTab: ALL, ASSETS, POSITIONS, EARN and COLLECTIBLES
 * map to 1 through 5 and any other constant to 0. Each store sits in its own try, so a constant
 * missing at run time leaves only its own slot at 0.
 */
package unnamed;

import one.mixin.android.ui.wallet.WalletSearchTab;

public abstract class WalletSearchTabSwitchMap {
    public static final int[] $SwitchMap$one$mixin$android$ui$wallet$WalletSearchTab;

    static {
        int[] iArr = new int[WalletSearchTab.values().length];
        try {
            iArr[WalletSearchTab.ALL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[WalletSearchTab.ASSETS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[WalletSearchTab.POSITIONS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[WalletSearchTab.EARN.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[WalletSearchTab.COLLECTIBLES.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$one$mixin$android$ui$wallet$WalletSearchTab = iArr;
    }
}
