package unnamed

import androidx.room.Dao
import androidx.room.RoomDatabase

/** The `market_coins` DAO (the coins of each market and their assets); no caller in the tree asks anything of it yet. */
@Dao
interface MarketCoinDao : Listener

/** Room's implementation of [MarketCoinDao] over the main database. */
class MarketCoinDaoImpl(private val __db: RoomDatabase) : MarketCoinDao
