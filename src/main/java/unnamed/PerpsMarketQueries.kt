package unnamed

import androidx.sqlite.SQLiteConnection
import kotlin.coroutines.Continuation

/** Reads every market row that [sql] (no arguments) returns. */
class VolumeMarketsQuery(private val sql: String, continuation: Continuation<*>?) : (SQLiteConnection) -> List<BadgeItem> {
    override fun invoke(connection: SQLiteConnection): List<BadgeItem> = marketListLoader(connection, sql)
}

/** The same read for the observed flow of markets. */
class VolumeMarketsFlowQuery(private val sql: String, continuation: Continuation<*>?) : (SQLiteConnection) -> List<BadgeItem> {
    override fun invoke(connection: SQLiteConnection): List<BadgeItem> = marketListLoader(connection, sql)
}

/** The market row with [marketId] (bound as the only argument), or null. */
class MarketByIdQuery(private val sql: String, private val marketId: String, continuation: Continuation<*>?) : (SQLiteConnection) -> BadgeItem? {
    override fun invoke(connection: SQLiteConnection): BadgeItem? =
        marketListLoader(connection, sql) { it.bindText(1, marketId) }.firstOrNull()
}

/** The market rows whose ids are bound one per placeholder, in order. */
class MarketsByIdsQuery(private val sql: String, private val marketIds: List<String>, continuation: Continuation<*>?) : (SQLiteConnection) -> List<BadgeItem> {
    override fun invoke(connection: SQLiteConnection): List<BadgeItem> =
        marketListLoader(connection, sql) { statement ->
            marketIds.forEachIndexed { index, id -> statement.bindText(index + 1, id) }
        }
}

/** Upserts the markets through the DAO's upsert adapter. */
class UpsertMarketsBlock(private val dao: PerpsMarketDao, private val markets: List<BadgeItem>, continuation: Continuation<*>?) : (SQLiteConnection) -> Unit {
    override fun invoke(connection: SQLiteConnection) {
        PerpsMarketDao.upsertAdapterOf(dao).upsert(connection, markets)
    }
}

/** Upserts one market through the DAO's upsert adapter. */
class UpsertMarketBlock(private val dao: PerpsMarketDao, private val market: BadgeItem, continuation: Continuation<*>?) : (SQLiteConnection) -> Unit {
    override fun invoke(connection: SQLiteConnection) {
        PerpsMarketDao.upsertAdapterOf(dao).upsert(connection, market)
    }
}
