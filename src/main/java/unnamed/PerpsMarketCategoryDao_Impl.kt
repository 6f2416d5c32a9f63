package unnamed

import androidx.room.RoomDatabase

/** Room's implementation of [PerpsMarketCategoryDao]: the DAO declares no queries, so it only holds the database. */
class PerpsMarketCategoryDao_Impl(private val __db: RoomDatabase) : PerpsMarketCategoryDao
