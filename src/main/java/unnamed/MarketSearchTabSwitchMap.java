/*
 * Lookup table for switching on MarketSearchTab. Indexed by ordinal, it gives 1 for CRYPTO, 2 for
 * PERPETUAL, 3 for ALL, and 0 for any other constant.
 */
package unnamed;

import one.mixin.android.ui.home.web3.market.MarketSearchTab;

public abstract class MarketSearchTabSwitchMap {
    public static final int[] $SwitchMap$one$mixin$android$ui$home$web3$market$MarketSearchTab;

    static {
        // Sized by values() so that every ordinal has a slot; for example, if CRYPTO has ordinal
        // 0, slot 0 holds 1.
        int[] ordinals = new int[MarketSearchTab.values().length];
        // A constant missing at run time leaves its slot at 0 instead of failing class
        // initialization.
        try {
            ordinals[MarketSearchTab.CRYPTO.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[MarketSearchTab.PERPETUAL.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[MarketSearchTab.ALL.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$one$mixin$android$ui$home$web3$market$MarketSearchTab = ordinals;
    }
}
