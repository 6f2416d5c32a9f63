/*
 * Builds a lookup from each WalletSecurityActivity.Mode ordinal to a case number: 1, 2 and 3 for
 * the three named modes, and 0 for any other.
 */
package unnamed;

import one.mixin.android.ui.wallet.WalletSecurityActivity;

public abstract class WalletSecurityModeMap {
    public static final int[] $SwitchMap$one$mixin$android$ui$wallet$WalletSecurityActivity$Mode;

    static {
        int[] modes = new int[WalletSecurityActivity.Mode.values().length];
        // Catching NoSuchFieldError lets the table still build if a named constant is missing from
        // Mode at run time; that constant's slot then stays 0.
        try {
            modes[WalletSecurityActivity.Mode.IMPORT_PRIVATE_KEY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            modes[WalletSecurityActivity.Mode.RE_IMPORT_PRIVATE_KEY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            modes[WalletSecurityActivity.Mode.ADD_WATCH_ADDRESS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$one$mixin$android$ui$wallet$WalletSecurityActivity$Mode = modes;
    }
}
