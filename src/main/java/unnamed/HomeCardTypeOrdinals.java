/*
 * Maps each WalletHomeCardType ordinal to a switch case: BANNER is 1, SUPPORT 2, ACCOUNTS 3, and
 * every other constant 0. A constant missing at run time raises NoSuchFieldError, which is caught
 * and leaves its slot at 0.
 */
package unnamed;

import one.mixin.android.ui.wallet.home.WalletHomeCardType;

public abstract class HomeCardTypeOrdinals {
    public static final int[] $SwitchMap$one$mixin$android$ui$wallet$home$WalletHomeCardType;

    static {
        int[] iArr = new int[WalletHomeCardType.values().length];
        try {
            iArr[WalletHomeCardType.BANNER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[WalletHomeCardType.SUPPORT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[WalletHomeCardType.ACCOUNTS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$one$mixin$android$ui$wallet$home$WalletHomeCardType = iArr;
    }
}
