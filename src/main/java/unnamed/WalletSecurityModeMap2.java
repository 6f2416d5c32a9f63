/*
 * Maps each WalletSecurityActivity.Mode ordinal to a switch case number: the three listed modes
 * get 1, 2 and 3, and any other mode stays 0.
 */
package unnamed;

import one.mixin.android.ui.wallet.WalletSecurityActivity;

public abstract class WalletSecurityModeMap2 {
    public static final int[] $SwitchMap$one$mixin$android$ui$wallet$WalletSecurityActivity$Mode;

    static {
        int[] map = new int[WalletSecurityActivity.Mode.values().length];
        // Each assignment is guarded separately, so a NoSuchFieldError for one constant leaves
        // only that slot at 0.
        try {
            map[WalletSecurityActivity.Mode.IMPORT_PRIVATE_KEY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[WalletSecurityActivity.Mode.RE_IMPORT_PRIVATE_KEY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[WalletSecurityActivity.Mode.ADD_WATCH_ADDRESS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$one$mixin$android$ui$wallet$WalletSecurityActivity$Mode = map;
    }
}
