/*
 * Orders asset models by one market column fixed at construction: price, volume, change over a
 * period, or market cap. Both operands go through the same switch on the column's ordinal. Each
 * extracted value has null replaced by zero, and the pair is passed to
 * ComparableUtils.compareNullable.
 */
package unnamed;

import java.math.BigDecimal;
import java.util.Comparator;

import one.mixin.android.ui.home.web3.market.MarketPriceChangePeriod;
import one.mixin.android.ui.home.web3.market.MarketSortColumn;

public final class MarketSortComparator implements Comparator {
    public final MarketSortColumn sortColumn;
    /**
     * Used only as an argument to MarketMath.priceOf; compare applies no reversal of its own.
     */
    public final boolean ascending;
    public final MarketPriceChangePeriod period;

    public MarketSortComparator(MarketSortColumn sortColumn, boolean ascending, MarketPriceChangePeriod period) {
        this.sortColumn = sortColumn;
        this.ascending = ascending;
        this.period = period;
    }

    @Override
    public final int compare(Object assetModel, Object assetModel2) {
        BigDecimal valueOf;
        AssetModel assetModel3 = (AssetModel) assetModel;
        // The mapping array turns the enum ordinal into a case number from 1 to 4. Any other
        // number reaches UnreachableCheck.fail and, if that returns, compare yields 0.
        int i = MarketSortMappings.$SwitchMap$one$mixin$android$ui$home$web3$market$MarketSortColumn[this.sortColumn.ordinal()];
        if (i == 1) {
            valueOf = MarketMath.priceOf(assetModel3, this.ascending);
        } else if (i == 2) {
            valueOf = MarketMath.volumeOf(assetModel3);
        } else if (i == 3) {
            valueOf = MarketMath.changeOf(assetModel3, this.period);
        } else if (i == 4) {
            valueOf = MarketMath.marketCapOf(assetModel3);
        } else {
            UnreachableCheck.fail();
            return 0;
        }
        // A null value sorts as zero. For example, an asset with no volume compares as if its
        // volume were 0 against one with volume 10.
        if (valueOf == null) {
            valueOf = BigDecimal.ZERO;
        }
        AssetModel assetModel4 = (AssetModel) assetModel2;
        // The same lookup runs for the second operand. Because sortColumn is final, both lookups
        // read the same slot, so each branch compares values of the same kind.
        int i2 = MarketSortMappings.$SwitchMap$one$mixin$android$ui$home$web3$market$MarketSortColumn[this.sortColumn.ordinal()];
        if (i2 == 1) {
            BigDecimal priceOf = MarketMath.priceOf(assetModel4, this.ascending);
            return ComparableUtils.compareNullable(valueOf, priceOf == null ? BigDecimal.ZERO : priceOf);
        } else if (i2 == 2) {
            BigDecimal volumeOf = MarketMath.volumeOf(assetModel4);
            return ComparableUtils.compareNullable(valueOf, volumeOf == null ? BigDecimal.ZERO : volumeOf);
        } else if (i2 == 3) {
            BigDecimal changeOf = MarketMath.changeOf(assetModel4, this.period);
            return ComparableUtils.compareNullable(valueOf, changeOf == null ? BigDecimal.ZERO : changeOf);
        } else if (i2 == 4) {
            BigDecimal marketCapOf = MarketMath.marketCapOf(assetModel4);
            return ComparableUtils.compareNullable(valueOf, marketCapOf == null ? BigDecimal.ZERO : marketCapOf);
        } else {
            UnreachableCheck.fail();
            return 0;
        }
    }
}
