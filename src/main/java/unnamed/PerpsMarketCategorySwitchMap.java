/*
 * Builds a lookup table once, at class initialisation, from each PerpsMarketCategory ordinal to a
 * fixed case number from 1 to 8. A switch can then branch on these stable numbers rather than on
 * ordinals that depend on declaration order.
 */
package unnamed;

import one.mixin.android.ui.home.web3.trade.perps.PerpsMarketCategory;

public abstract class PerpsMarketCategorySwitchMap {
    public static final int[] $SwitchMap$one$mixin$android$ui$home$web3$trade$perps$PerpsMarketCategory;

    static {
        // Sized by values().length so every ordinal is a valid index; any ordinal not assigned
        // below keeps 0, which matches no case number.
        int[] iArr = new int[PerpsMarketCategory.values().length];
        // Each assignment has its own try block, so a constant missing from the enum at runtime
        // only skips its own entry and the others are still filled.
        try {
            iArr[PerpsMarketCategory.ALL.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[PerpsMarketCategory.WATCHLIST.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[PerpsMarketCategory.CRYPTO.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            iArr[PerpsMarketCategory.STOCKS.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            iArr[PerpsMarketCategory.MEME.ordinal()] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            iArr[PerpsMarketCategory.INDICES.ordinal()] = 6;
        } catch (NoSuchFieldError unused6) {
        }
        try {
            iArr[PerpsMarketCategory.COMMODITIES.ordinal()] = 7;
        } catch (NoSuchFieldError unused7) {
        }
        try {
            iArr[PerpsMarketCategory.FOREX.ordinal()] = 8;
        } catch (NoSuchFieldError unused8) {
        }
        $SwitchMap$one$mixin$android$ui$home$web3$trade$perps$PerpsMarketCategory = iArr;
    }
}
