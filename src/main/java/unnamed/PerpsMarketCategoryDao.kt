package unnamed

import androidx.room.Dao

/** The perps database's DAO over `market_categories` (market/category pairs); nothing in the build queries it yet. */
@Dao
interface PerpsMarketCategoryDao
