package unnamed

/** A row of the `market_categories` table; the write adapters bind its fields in column order. */
data class MarketCategoryRelation(
    val coinId: String,  // coin_id
    val category: Int,  // category
)
