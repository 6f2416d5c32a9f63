/*
 * Wraps a market and a favored flag as an AssetModel. marketId is the market's name, and
 * perpetualKey is built by ErrorFactory.build from "perpetual:" and that name; both are computed
 * once at construction. Equality and hash use only market and isFavored.
 */
package unnamed

class PerpetualMarketKey(val market: BalanceInfo, val isFavored: Boolean) : AssetModel {
    override val marketId: String = market.getName()

    override val perpetualKey: String = ErrorFactory.build("perpetual:", market.getName())

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PerpetualMarketKey) return false

        if (market != other.market) return false
        if (isFavored != other.isFavored) return false

        return true
    }

    override fun hashCode(): Int {
        var result = market.hashCode()
        result = 31 * result + isFavored.hashCode()
        return result
    }

    override fun toString(): String {
        return "Perpetual(market=$market, isFavored=$isFavored)"
    }
}
