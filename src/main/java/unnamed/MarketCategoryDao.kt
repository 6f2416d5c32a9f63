package unnamed

import androidx.room.Dao
import kotlinx.coroutines.flow.Flow
import one.mixin.android.vo.market.MarketItem

/** The `market_categories` DAO (which markets each category lists, in order), implemented by [MarketCategoryDaoImpl]. */
@Dao
interface MarketCategoryDao : Listener {
    suspend fun deleteByCategory(category: Int)

    /** Stores the relations, replacing stored ones. */
    suspend fun replaceCategories(list: List<MarketCategoryRelation>)

    /** The category's markets with their favored flag, in the category's order. */
    fun getMarketsByCategory(category: Int): Flow<List<MarketItem>>

    /** Replaces the category's markets by the given coins. */
    suspend fun updateCategoryMarkets(category: Int, coinIds: ArrayList<String>)
}
