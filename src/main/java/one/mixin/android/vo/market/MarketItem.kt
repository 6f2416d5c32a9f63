package one.mixin.android.vo.market

import android.os.Parcelable
import java.io.Serializable
import kotlinx.parcelize.Parcelize
import unnamed.Market

/**
 * A row of the markets table joined with its favored flag (market_favored.is_favored), as the
 * DAO queries read it. The constructor's order is the one those queries pass positionally:
 * isFavored comes before descriptions, perpsMarketId and updatedAt.
 */
@Parcelize
data class MarketItem(
    val coinId: String,
    val name: String,
    val symbol: String,
    val iconUrl: String,
    val currentPrice: String,
    val marketCap: String,
    val marketCapRank: String,
    val totalVolume: String,
    val high24h: String,
    val low24h: String,
    val priceChange24h: String,
    val priceChangePercentage1h: String,
    val priceChangePercentage24h: String,
    val priceChangePercentage7d: String,
    val priceChangePercentage30d: String,
    val marketCapChange24h: String,
    val marketCapChangePercentage24h: String,
    val circulatingSupply: String,
    val totalSupply: String,
    val maxSupply: String,
    val ath: String,
    val athChangePercentage: String,
    val athDate: String,
    val atl: String,
    val atlChangePercentage: String,
    val atlDate: String,
    val assetIds: List<String>?,
    val sparklineIn7d: String,
    val sparklineIn24h: String,
    val isFavored: Boolean?,
    val descriptions: Map<String, String>? = null,
    val perpsMarketId: String? = null,
    val updatedAt: String = "",
) : Parcelable, Serializable {
    /** The 24-hour change percentage under the name the share sheet reads. */
    val priceChangePercentage24H: String get() = priceChangePercentage24h

    /** The key a market list gives this item: its coin id. */
    fun getMarketKey(): String = coinId

    /** The price change percentage over the last 24 hours. */
    fun priceChange24h(): String = priceChangePercentage24h

    /** The price change percentage over the last 7 days. */
    fun priceChange7d(): String = priceChangePercentage7d

    companion object {
        /** An item for a market that has no favored row yet. */
        fun fromMarket(market: Market): MarketItem =
            MarketItem(
                market.coinId, market.name, market.symbol, market.iconUrl, market.currentPrice, market.marketCap,
                market.marketCapRank, market.totalVolume, market.high24h, market.low24h, market.priceChange24h,
                market.priceChangePercentage1H, market.priceChangePercentage24H, market.priceChangePercentage7D,
                market.priceChangePercentage30D, market.marketCapChange24h, market.marketCapChangePercentage24h,
                market.circulatingSupply, market.totalSupply, market.maxSupply, market.ath, market.athChangePercentage,
                market.athDate, market.atl, market.atlChangePercentage, market.atlDate, market.assetIds,
                market.sparklineIn7d, market.sparklineIn24h, null, market.descriptions, market.perpsMarketId,
                market.updatedAt,
            )
    }
}
