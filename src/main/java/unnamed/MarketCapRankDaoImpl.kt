package unnamed

import androidx.room.RoomDatabase

/**
 * Room's implementation of the `market_cap_ranks` DAO over the main database, as BaseJobInjector
 * names its type ([ExtendedProvider], MixinDatabase.extendedProvider(); it stands where the other
 * component copy injects the market cap rank DAO); no caller in the tree asks anything of it yet.
 */
class MarketCapRankDaoImpl(private val __db: RoomDatabase) : ExtendedProvider
