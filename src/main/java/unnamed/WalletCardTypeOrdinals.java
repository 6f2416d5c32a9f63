/*
 * Lookup table that turns a WalletHomeCardType ordinal into a small case number, filled once at
 * class load. The twelve listed constants get 1 to 12 in listing order, and any other constant
 * keeps 0.
 */
package unnamed;

import one.mixin.android.ui.wallet.home.WalletHomeCardType;

public abstract class WalletCardTypeOrdinals {
    // Maps each WalletHomeCardType ordinal to its switch case label.
    public static final int[] $SwitchMap$one$mixin$android$ui$wallet$home$WalletHomeCardType;

    static {
        // The array is sized by the enum's current constant count, so indexing by any ordinal
        // stays in range.
        int[] ordinals = new int[WalletHomeCardType.values().length];
        // Each entry has its own NoSuchFieldError guard, so a constant absent at run time leaves
        // its slot at 0 and the remaining entries are still filled.
        try {
            ordinals[WalletHomeCardType.EMPTY_GUIDE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[WalletHomeCardType.BALANCE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[WalletHomeCardType.BANNER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[WalletHomeCardType.CASH.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[WalletHomeCardType.ACCOUNTS.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[WalletHomeCardType.POSITIONS.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[WalletHomeCardType.TOP_MOVERS.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[WalletHomeCardType.TOKENS.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[WalletHomeCardType.COLLECTIBLES.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[WalletHomeCardType.TRANSACTIONS.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[WalletHomeCardType.REFERRAL.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[WalletHomeCardType.SUPPORT.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        // The table is published only after every entry has been set.
        $SwitchMap$one$mixin$android$ui$wallet$home$WalletHomeCardType = ordinals;
    }
}
