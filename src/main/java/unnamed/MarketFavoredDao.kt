package unnamed

import androidx.room.Dao
import androidx.room.RoomDatabase

/** The `market_favored` DAO (the markets the user favours); no caller in the tree asks anything of it yet. */
@Dao
interface MarketFavoredDao : Listener

/** Room's implementation of [MarketFavoredDao] over the main database. */
class MarketFavoredDaoImpl(private val __db: RoomDatabase) : MarketFavoredDao
