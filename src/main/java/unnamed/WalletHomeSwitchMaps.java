/*
 * Builds two lookup tables that map the ordinal of each WalletHomePendingKind or
 * WalletHomeWatchKind constant to a case number starting at 1, for use by switch statements.
 */
package unnamed;

import one.mixin.android.ui.wallet.home.WalletHomePendingKind;
import one.mixin.android.ui.wallet.home.WalletHomeWatchKind;

public abstract class WalletHomeSwitchMaps {
    public static final int[] $SwitchMap$one$mixin$android$ui$wallet$home$WalletHomePendingKind;
    public static final int[] $SwitchMap$one$mixin$android$ui$wallet$home$WalletHomeWatchKind;

    static {
        // Each table is sized to the enum's current length so every ordinal is a valid index. A
        // slot that is not assigned stays 0, meaning no matching case. For example, the slot at
        // MULTIPLE_DEPOSITS' ordinal holds 2.
        int[] pendingKinds = new int[WalletHomePendingKind.values().length];
        // Catching NoSuchFieldError lets the table still build if a listed constant is absent at
        // run time; that constant's slot is simply left at 0.
        try {
            pendingKinds[WalletHomePendingKind.SINGLE_DEPOSIT.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            pendingKinds[WalletHomePendingKind.MULTIPLE_DEPOSITS.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            pendingKinds[WalletHomePendingKind.SINGLE_TRANSACTION.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            pendingKinds[WalletHomePendingKind.MULTIPLE_TRANSACTIONS.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$one$mixin$android$ui$wallet$home$WalletHomePendingKind = pendingKinds;
        int[] watchKinds = new int[WalletHomeWatchKind.values().length];
        try {
            watchKinds[WalletHomeWatchKind.SINGLE_ADDRESS.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            watchKinds[WalletHomeWatchKind.MULTIPLE_ADDRESSES.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$one$mixin$android$ui$wallet$home$WalletHomeWatchKind = watchKinds;
    }
}
