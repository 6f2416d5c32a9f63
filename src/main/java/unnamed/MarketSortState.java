/*
 * Immutable pair of a market sort column, which may be null as in the no-argument constructor, and
 * a direction, compared by value. nextState works out the state after a column is picked, given
 * the currently applied state as sortedRow. Picking a different column starts at DESCENDING.
 * Picking the same column steps DEFAULT to DESCENDING to ASCENDING. When this state already equals
 * sortedRow, it just flips between ASCENDING and DESCENDING.
 */
package unnamed;

import one.mixin.android.ui.home.web3.market.MarketSortColumn;
import one.mixin.android.ui.home.web3.market.MarketSortDirection;

public final class MarketSortState {
    public final MarketSortColumn column;
    public final MarketSortDirection direction;

    public MarketSortState(MarketSortColumn column, MarketSortDirection direction) {
        // Null check on direction only; column may be null, which hashCode allows for.
        direction.getClass();
        this.column = column;
        this.direction = direction;
    }

    public final MarketSortState nextState(MarketSortColumn chainLabel, MarketSortState sortedRow) {
        // Example: this equals sortedRow at (c, ASCENDING), and picking c again gives (c,
        // DESCENDING); a DEFAULT or DESCENDING direction here gives ASCENDING.
        if (equals(sortedRow) && this.column == chainLabel) {
            MarketSortDirection plainLabel = this.direction;
            MarketSortDirection direction = MarketSortDirection.ASCENDING;
            return new MarketSortState(chainLabel, plainLabel == direction ? MarketSortDirection.DESCENDING : direction);
        }
        if (this.column != chainLabel) {
            return new MarketSortState(chainLabel, MarketSortDirection.DESCENDING);
        }
        switch (this.direction) {
            case DEFAULT:
                return new MarketSortState(chainLabel, MarketSortDirection.DESCENDING);
            case DESCENDING:
                return new MarketSortState(chainLabel, MarketSortDirection.ASCENDING);
            // An ASCENDING state on the same column that differs from sortedRow yields sortedRow
            // itself, not a new instance.
            case ASCENDING:
                return sortedRow;
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MarketSortState)) {
            return false;
        }
        MarketSortState other = (MarketSortState) obj;
        return this.column == other.column && this.direction == other.direction;
    }

    @Override
    public final int hashCode() {
        MarketSortColumn marketSortColumn = this.column;
        int marketSortColumnHashCode = marketSortColumn == null ? 0 : marketSortColumn.hashCode();
        // A null column contributes 0, so (null, DEFAULT) hashes to DEFAULT's own hash.
        return this.direction.hashCode() + (marketSortColumnHashCode * 31);
    }

    @Override
    public final String toString() {
        return "MarketSortState(column=" + this.column + ", direction=" + this.direction + ")";
    }

    public MarketSortState() {
        this(null, MarketSortDirection.DEFAULT);
    }
}
