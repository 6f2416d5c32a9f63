/*
 * Maps MarketPriceChangePeriod ordinals to switch case numbers: 1 for TWENTY_FOUR_HOURS, 2 for
 * SEVEN_DAYS, and 0 for any other constant.
 */
package unnamed;

import one.mixin.android.ui.home.web3.market.MarketPriceChangePeriod;

public abstract class MarketPriceChangePeriodMapping {
    public static final int[] $SwitchMap$one$mixin$android$ui$home$web3$market$MarketPriceChangePeriod;

    static {
        int[] ordinals = new int[MarketPriceChangePeriod.values().length];
        // Catching NoSuchFieldError lets the table load even if a constant is gone, leaving that
        // slot at 0 so switches fall to their default branch.
        try {
            ordinals[MarketPriceChangePeriod.TWENTY_FOUR_HOURS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[MarketPriceChangePeriod.SEVEN_DAYS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$one$mixin$android$ui$home$web3$market$MarketPriceChangePeriod = ordinals;
    }
}
