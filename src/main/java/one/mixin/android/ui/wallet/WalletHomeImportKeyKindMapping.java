/*
 * Maps WalletHomeImportKeyKind ordinals to fixed case numbers for switch statements.
 * MNEMONIC_PHRASE maps to 1, PRIVATE_KEY to 2, and any other constant to 0.
 */
package one.mixin.android.ui.wallet;

import one.mixin.android.ui.wallet.home.WalletHomeImportKeyKind;

public abstract class WalletHomeImportKeyKindMapping {
    public static final int[] $SwitchMap$one$mixin$android$ui$wallet$home$WalletHomeImportKeyKind;

    static {
        int[] mapping = new int[WalletHomeImportKeyKind.values().length];
        // Each entry is guarded, so a constant missing at run time raises NoSuchFieldError and
        // simply leaves its slot at 0.
        try {
            mapping[WalletHomeImportKeyKind.MNEMONIC_PHRASE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[WalletHomeImportKeyKind.PRIVATE_KEY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$one$mixin$android$ui$wallet$home$WalletHomeImportKeyKind = mapping;
    }
}
