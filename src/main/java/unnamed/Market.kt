/*
 * Market holds one coin's market data, filled by Gson from JSON and passed between Android
 * components as a Parcelable. Gson maps each JSON key onto a field through its annotation.
 * writeToParcel flattens the fields in a fixed order, and the Parcel constructor, reached through
 * MarketCreator, reads them back in that same order. Nullable fields use either Parcel's own null
 * encoding or an explicit presence flag. withMarketCapRank derives a copy that differs only in its
 * rank.
 */
package unnamed

import com.google.gson.annotations.SerializedName as JsonName
import android.os.Parcel
import android.os.Parcelable

data class Market(
    @field:JsonName("coin_id") val coinId: String,
    @field:JsonName("name") val name: String,
    @field:JsonName("symbol") val symbol: String,
    @field:JsonName("icon_url") val iconUrl: String,
    @field:JsonName("current_price") val currentPrice: String,
    @field:JsonName("market_cap") val marketCap: String,
    @field:JsonName("market_cap_rank") val marketCapRank: String,
    @field:JsonName("total_volume") val totalVolume: String,
    @field:JsonName("high_24h") val high24h: String,
    @field:JsonName("low_24h") val low24h: String,
    @field:JsonName("price_change_24h") val priceChange24h: String,
    @field:JsonName("price_change_percentage_1h") val priceChangePercentage1H: String,
    @field:JsonName("price_change_percentage_24h") val priceChangePercentage24H: String,
    @field:JsonName("price_change_percentage_7d") val priceChangePercentage7D: String,
    @field:JsonName("price_change_percentage_30d") val priceChangePercentage30D: String,
    @field:JsonName("market_cap_change_24h") val marketCapChange24h: String,
    @field:JsonName("market_cap_change_percentage_24h") val marketCapChangePercentage24h: String,
    @field:JsonName("circulating_supply") val circulatingSupply: String,
    @field:JsonName("total_supply") val totalSupply: String,
    @field:JsonName("max_supply") val maxSupply: String,
    @field:JsonName("ath") val ath: String,
    @field:JsonName("ath_change_percentage") val athChangePercentage: String,
    @field:JsonName("ath_date") val athDate: String,
    @field:JsonName("atl") val atl: String,
    @field:JsonName("atl_change_percentage") val atlChangePercentage: String,
    @field:JsonName("atl_date") val atlDate: String,
    @field:JsonName("asset_ids") val assetIds: List<String>?,
    @field:JsonName("sparkline_in_7d") val sparklineIn7d: String,
    @field:JsonName("sparkline_in_24h") val sparklineIn24h: String,
    @field:JsonName("updated_at") val updatedAt: String,
    @field:JsonName("descriptions") val descriptions: Map<String, String>?=null,
    @field:JsonName("perps_market_id") val perpsMarketId: String?=null
) : Parcelable {
    // Reads values in exactly the order writeToParcel writes them, so changing or adding a field
    // in one without the other shifts every later read. Each !! throws if a field declared
    // non-null came back null.
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.createStringArrayList(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        // Presence flag, then the entry count and the key/value pairs
        if (parcel.readInt() == 0) {
            // A flag of 0 means the map was null when it was written. An empty map writes flag 1
            // and a count of 0, so it comes back empty rather than null.
            null
        } else {
            val size = parcel.readInt()
            // mutableMapOf keeps insertion order, so the entries come back in the order they were
            // written. For example, a map holding only "en" to "Bitcoin" is stored as 1, 1, "en",
            // "Bitcoin".
            val map = mutableMapOf<String, String>()
            repeat(size) {
                val key = parcel.readString()!!
                val value = parcel.readString()!!
                map[key] = value
            }
            map
        },
        parcel.readString()
    )

    // The write order here is the contract the Parcel constructor depends on, and the two must be
    // edited together.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(coinId)
        parcel.writeString(name)
        parcel.writeString(symbol)
        parcel.writeString(iconUrl)
        parcel.writeString(currentPrice)
        parcel.writeString(marketCap)
        parcel.writeString(marketCapRank)
        parcel.writeString(totalVolume)
        parcel.writeString(high24h)
        parcel.writeString(low24h)
        parcel.writeString(priceChange24h)
        parcel.writeString(priceChangePercentage1H)
        parcel.writeString(priceChangePercentage24H)
        parcel.writeString(priceChangePercentage7D)
        parcel.writeString(priceChangePercentage30D)
        parcel.writeString(marketCapChange24h)
        parcel.writeString(marketCapChangePercentage24h)
        parcel.writeString(circulatingSupply)
        parcel.writeString(totalSupply)
        parcel.writeString(maxSupply)
        parcel.writeString(ath)
        parcel.writeString(athChangePercentage)
        parcel.writeString(athDate)
        parcel.writeString(atl)
        parcel.writeString(atlChangePercentage)
        parcel.writeString(atlDate)
        // writeStringList accepts null, and createStringArrayList reads that back as null, so
        // assetIds needs no separate presence flag.
        parcel.writeStringList(assetIds)
        parcel.writeString(sparklineIn7d)
        parcel.writeString(sparklineIn24h)
        parcel.writeString(updatedAt)
        // The constructor reads this int first to choose between null and a map, so both branches
        // must write it.
        if (descriptions == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count comes before the pairs so the reader knows how many key and value strings
            // to consume.
            parcel.writeInt(descriptions.size)
            descriptions.forEach { (key, value) ->
                parcel.writeString(key)
                parcel.writeString(value)
            }
        }
        // This field is written last and read with a plain readString, so a null perpsMarketId
        // comes back as null.
        parcel.writeString(perpsMarketId)
    }

    // Returning 0 declares that the flattened form contains no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Market> = MarketCreator()

        /**
         * Builds a new Market that equals the given one except for marketCapRank and leaves the
         * original unchanged. assetIds and descriptions are passed as the same references, not
         * copied.
         */
        fun withMarketCapRank(market: Market, marketCapRank: String): Market {
            return Market(
                coinId = market.coinId,
                name = market.name,
                symbol = market.symbol,
                iconUrl = market.iconUrl,
                currentPrice = market.currentPrice,
                marketCap = market.marketCap,
                marketCapRank = marketCapRank,
                totalVolume = market.totalVolume,
                high24h = market.high24h,
                low24h = market.low24h,
                priceChange24h = market.priceChange24h,
                priceChangePercentage1H = market.priceChangePercentage1H,
                priceChangePercentage24H = market.priceChangePercentage24H,
                priceChangePercentage7D = market.priceChangePercentage7D,
                priceChangePercentage30D = market.priceChangePercentage30D,
                marketCapChange24h = market.marketCapChange24h,
                marketCapChangePercentage24h = market.marketCapChangePercentage24h,
                circulatingSupply = market.circulatingSupply,
                totalSupply = market.totalSupply,
                maxSupply = market.maxSupply,
                ath = market.ath,
                athChangePercentage = market.athChangePercentage,
                athDate = market.athDate,
                atl = market.atl,
                atlChangePercentage = market.atlChangePercentage,
                atlDate = market.atlDate,
                assetIds = market.assetIds,
                sparklineIn7d = market.sparklineIn7d,
                sparklineIn24h = market.sparklineIn24h,
                updatedAt = market.updatedAt,
                descriptions = market.descriptions,
                perpsMarketId = market.perpsMarketId
            )
        }
    }

    class MarketCreator : Parcelable.Creator<Market> {
        override fun createFromParcel(parcel: Parcel): Market {
            return Market(parcel)
        }

        /**
         * Returns an array of nulls of the requested size for the framework to fill.
         */
        override fun newArray(size: Int): Array<Market?> {
            return arrayOfNulls(size)
        }
    }

}
