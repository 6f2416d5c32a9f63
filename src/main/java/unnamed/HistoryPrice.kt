package unnamed

/**
 * A row of `history_prices`: the price history of one coin for one period [type]; [data] is the
 * list of points, stored as one serialized text column.
 */
data class HistoryPrice(
    val coinId: String, // coin_id
    val type: String, // type
    val data: List<Any?>, // data
    val updatedAt: String, // updated_at
)
