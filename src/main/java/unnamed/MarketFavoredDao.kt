package unnamed

import androidx.room.Dao
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

/** The `market_favored` DAO (the markets the user favours): a market's flag is stored, or replaced, by [insert]. */
@Dao
interface MarketFavoredDao : Listener {
    suspend fun insert(vararg favored: MarketFavorite)
}

/** Room's implementation of [MarketFavoredDao] over the main database. */
class MarketFavoredDaoImpl(private val __db: RoomDatabase) : MarketFavoredDao {
    private val insertAdapter = object : EntityInsertAdapter<MarketFavorite>() {
        override fun createQuery(): String = "INSERT OR REPLACE INTO `market_favored` (`coin_id`,`is_favored`,`created_at`) VALUES (?,?,?)"

        override fun bind(statement: SQLiteStatement, entity: MarketFavorite) {
            statement.bindText(1, entity.coinId)
            statement.bindLong(2, if (entity.isFavored) 1L else 0L)
            statement.bindText(3, entity.createdAt)
        }
    }

    /** The insert-or-replace adapter of market_favored rows. */
    fun adapterOf(): EntityInsertAdapter<MarketFavorite> = insertAdapter

    override suspend fun insert(vararg favored: MarketFavorite) {
        performSuspending(__db, false, true) { valueEmitterCoroutine(it, this, arrayOf(*favored)) }
    }
}
