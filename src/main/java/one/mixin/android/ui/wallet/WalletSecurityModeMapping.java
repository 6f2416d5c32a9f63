/*
 * Translates each WalletSecurityActivity.Mode ordinal into a fixed case number from 1 to 11 for
 * switch statements. The case numbers follow this listing, not the enum's declaration order. The
 * array is sized from values() and filled once in the static initializer.
 */
package one.mixin.android.ui.wallet;

public abstract class WalletSecurityModeMapping {
    public static final int[] $SwitchMap$one$mixin$android$ui$wallet$WalletSecurityActivity$Mode;

    static {
        // Slots for modes not listed below stay 0, which matches no case.
        int[] mapping = new int[WalletSecurityActivity.Mode.values().length];
        // A NoSuchFieldError from a constant missing at run time is swallowed. That slot stays 0
        // while the remaining entries still fill.
        try {
            mapping[WalletSecurityActivity.Mode.IMPORT_MNEMONIC.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[WalletSecurityActivity.Mode.VIEW_MNEMONIC.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[WalletSecurityActivity.Mode.VIEW_PRIVATE_KEY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[WalletSecurityActivity.Mode.IMPORT_PRIVATE_KEY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[WalletSecurityActivity.Mode.ADD_WATCH_ADDRESS.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[WalletSecurityActivity.Mode.RE_IMPORT_MNEMONIC.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[WalletSecurityActivity.Mode.RE_IMPORT_PRIVATE_KEY.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[WalletSecurityActivity.Mode.CREATE_WALLET.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[WalletSecurityActivity.Mode.VIEW_ADDRESS.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[WalletSecurityActivity.Mode.LOGIN_IMPORT_MNEMONIC.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[WalletSecurityActivity.Mode.REGISTER_IMPORT_MNEMONIC.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        // The field is assigned only after every entry has been attempted.
        $SwitchMap$one$mixin$android$ui$wallet$WalletSecurityActivity$Mode = mapping;
    }
}
