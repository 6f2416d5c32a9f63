/*
 * Groups helpers for three areas: market lists, database coroutines and a sparse int-keyed array.
 * The market helpers pick a default sort for a tab pair and list the sub-tabs of each top tab.
 * They also read cap, price, change and volume from either asset kind as a BigDecimal. The
 * database helpers build a coroutine context from a transaction element and block a non-main
 * thread on a suspend task. compact and valueAt share TOMBSTONE as the marker for removed slots,
 * and mergeMaps combines two map fields.
 */
package unnamed

import java.math.BigDecimal
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runBlocking
import one.mixin.android.ui.home.web3.market.MarketPriceChangePeriod
import one.mixin.android.ui.home.web3.market.MarketSortColumn
import one.mixin.android.ui.home.web3.market.MarketSortDirection
import one.mixin.android.ui.home.web3.market.MarketSubTab
import one.mixin.android.ui.home.web3.market.MarketTopTab
import one.mixin.android.vo.market.MarketItem

object RoomCoroutines {

    // Marks a removed slot of a SparseObjectArray until the array is compacted.
    @JvmField
    val TOMBSTONE = Any()

    /**
     * The first matching branch wins, and TOP_GAINERS and TOP_LOSERS are checked before any top
     * tab. So (STOCK, TOP_LOSERS) gives CHANGE ascending, (PERPETUAL, MEME) gives VOLUME
     * descending, and (CRYPTO, TRENDING) falls through to the default MarketSortState().
     */
    fun sortFor(topTab: MarketTopTab, subTab: MarketSubTab?): MarketSortState {
        return when {
            subTab == MarketSubTab.TOP_GAINERS ->
                MarketSortState(MarketSortColumn.CHANGE, MarketSortDirection.DESCENDING)
            subTab == MarketSubTab.TOP_LOSERS ->
                MarketSortState(MarketSortColumn.CHANGE, MarketSortDirection.ASCENDING)
            topTab == MarketTopTab.CRYPTO && subTab == MarketSubTab.ALL ->
                MarketSortState(MarketSortColumn.VOLUME, MarketSortDirection.DESCENDING)
            topTab == MarketTopTab.PERPETUAL && subTab == MarketSubTab.TRENDING ->
                MarketSortState(MarketSortColumn.SCORE, MarketSortDirection.DESCENDING)
            topTab == MarketTopTab.STOCK && subTab == MarketSubTab.PERPETUAL ->
                MarketSortState(MarketSortColumn.VOLUME, MarketSortDirection.DESCENDING)
            topTab == MarketTopTab.PERPETUAL && subTab in
                listOf(
                    MarketSubTab.STOCKS,
                    MarketSubTab.MEME,
                    MarketSubTab.INDICES,
                    MarketSubTab.COMMODITIES,
                    MarketSubTab.FOREX,
                ) ->
                MarketSortState(MarketSortColumn.VOLUME, MarketSortDirection.DESCENDING)
            else -> MarketSortState()
        }
    }

    fun subTabsFor(topTab: MarketTopTab): List<MarketSubTab> {
        // The when has no else branch, so every top tab must have its own branch here.
        return when (topTab) {
            MarketTopTab.CRYPTO -> listOf(
                MarketSubTab.FAVORITE,
                MarketSubTab.TRENDING,
                MarketSubTab.STOCKS,
                MarketSubTab.TOP_GAINERS,
                MarketSubTab.TOP_LOSERS,
                MarketSubTab.ALL,
            )

            MarketTopTab.PERPETUAL -> listOf(
                MarketSubTab.FAVORITE,
                MarketSubTab.TRENDING,
                MarketSubTab.STOCKS,
                MarketSubTab.TOP_GAINERS,
                MarketSubTab.TOP_LOSERS,
                MarketSubTab.MEME,
                MarketSubTab.INDICES,
                MarketSubTab.COMMODITIES,
                MarketSubTab.FOREX,
            )

            MarketTopTab.STOCK -> listOf(
                MarketSubTab.CRYPTO,
                MarketSubTab.PERPETUAL,
            )

            MarketTopTab.WATCHLIST -> listOf(
                MarketSubTab.CRYPTO,
                MarketSubTab.PERPETUAL,
            )

            MarketTopTab.INDICATOR -> emptyList()
        }
    }

    /**
     * Moves each live entry down to the next free slot and clears the value slot it leaves.
     * Relative order is kept, which the binary search in valueAt depends on. Example: values [a,
     * TOMBSTONE, b] with size 3. a stays at 0, the tombstone is skipped, b moves to 1 and slot 2
     * is set to null, so size becomes 2. Keys beyond the new size are left unchanged.
     */
    fun compact(array: SparseObjectArray) {
        val size = array.size
        val sizeOld = 0
        var sizeNew: Int = sizeOld

        run {
            var i: Int = sizeOld
            val values = array.values
            val keys = array.keys

            while (i < size) {
                val `val` = values[i]
                if (`val` !== TOMBSTONE) {
                    if (i != sizeNew) {
                        keys[sizeNew] = keys[i]
                        values[sizeNew] = `val`
                        values[i] = null
                    }
                    ++sizeNew
                }
                ++i
            }
        }

        // Clearing the flag records that no tombstones remain in the live range.
        array.garbage = false
        array.size = sizeNew
    }

    /**
     * Uses the dispatcher from the continuation's TransactionContextElement if there is one, and
     * otherwise the query context alone. Under CoroutineContext.plus, the added dispatcher
     * replaces any element with the same key in the query context.
     */
    fun createContext(db: LocalDatabase, continuation: Continuation<*>): CoroutineContext {
        val element = continuation.context[TransactionContextElement.Key]
        val dispatcher = element?.dispatcher
        return db.queryContext().plus(dispatcher ?: EmptyCoroutineContext)
    }

    fun marketCapOf(asset: AssetModel): BigDecimal? {
        // A market item row has no market cap here, so it always yields null.
        return when (asset) {
            is MarketItemRow -> null
            is PerpetualMarketKey -> BigDecimal.valueOf(asset.value.marketCap())
        }
    }

    fun priceChangeOf(asset: AssetModel, period: MarketPriceChangePeriod): BigDecimal? {
        // Only market item rows use the period; perpetual assets always use their change rate.
        return when (asset) {
            is MarketItemRow -> changeFromItem(asset.value, period)
            is PerpetualMarketKey -> changeFromInfo(asset.value)
        }
    }

    fun changeFromItem(item: MarketItem, period: MarketPriceChangePeriod): BigDecimal? {
        val value = when (period) {
            MarketPriceChangePeriod.TWENTY_FOUR_HOURS -> {
                item.priceChange24h()
            }
            MarketPriceChangePeriod.SEVEN_DAYS -> {
                item.priceChange7d()
            }
        }
        // A null or unparsable string gives null from parseBigDecimalOrNull.
        return parseBigDecimalOrNull(value)
    }

    /**
     * Refuses the main thread, takes the context stored in transactionContext() or falls back to
     * an empty one, and blocks until the SuspendTask returns its result.
     */
    fun runBlockingWithResult(voucherId: LocalDatabase, operation: () -> Any?): Any? {
        voucherId.assertNotMainThread()
        val context = voucherId.transactionContext().get() ?: EmptyCoroutineContext
        val q = SuspendTask(context, voucherId, operation, null)
        // Clears the current thread's interrupt status before runBlocking starts.
        Thread.interrupted()
        return runBlocking { q.awaitResult() }
    }

    fun priceOf(item: AssetModel, useCurrentPrice: Boolean): BigDecimal? {
        // For market item rows the flag chooses between current and open price. Perpetual assets
        // always use the index price.
        return when (item) {
            is MarketItemRow -> parseBigDecimalOrNull(
                if (useCurrentPrice) item.value.currentPrice() else item.value.openPrice(),
            )
            is PerpetualMarketKey -> parseBigDecimalOrNull(item.value.indexPrice())
        }
    }

    /**
     * Works like runBlockingWithResult, but also hands the readOnly and inTransaction flags to
     * LoadBlockCoroutine.
     */
    fun runBlockingWithTransaction(
        voucherId: LocalDatabase,
        readOnly: Boolean,
        inTransaction: Boolean,
        operation: Function2<*, *, *>,
    ): Any? {
        voucherId.assertNotMainThread()
        val coroutineContext = voucherId.transactionContext().get() ?: EmptyCoroutineContext
        val value = LoadBlockCoroutine(coroutineContext, voucherId, readOnly, inTransaction, operation, null)
        Thread.interrupted()
        return runBlocking { value.awaitResult() }
    }

    /**
     * A rate that parses is passed with 100 to multiplyDecimal. A rate that does not parse returns
     * null without that call.
     */
    fun changeFromInfo(info: BadgeItem): BigDecimal? {
        val parsed = parseBigDecimalOrNull(info.changeRate())
        return if (parsed != null) multiplyDecimal(100, parsed) else null
    }

    @Suppress("UNCHECKED_CAST")
    fun mergeMaps(collection: Any?, u: Any?): ProtoMapField<Any?, Any?> {
        var combined = collection as ProtoMapField<Any?, Any?>
        val other = u as ProtoMapField<Any?, Any?>
        if (!other.isEmpty()) {
            if (!combined.isMutable) {
                combined = combined.mutableCopy()
            }
            combined.ensureMutable()
            if (!other.isEmpty()) {
                combined.putAll(other)
            }
        }
        return combined
    }

    fun volumeOf(item: AssetModel): BigDecimal? {
        // Both asset kinds read volume() from their wrapped value.
        return when (item) {
            is MarketItemRow -> parseBigDecimalOrNull(item.value.volume())
            is PerpetualMarketKey -> parseBigDecimalOrNull(item.value.volume())
        }
    }

    /**
     * A negative search index means the key is absent, and a TOMBSTONE slot means it was removed;
     * both give null. Example: keys [2, 5, 9] with key 5 returns values[1].
     */
    fun valueAt(map: SparseObjectArray, key: Int): Any? {
        val index = binarySearch(map.size, key, map.keys)
        val byKey = index < 0 || map.values[index] === TOMBSTONE

        return if (byKey) null else map.values[index]
    }

    fun sortByRank(list: List<AssetModel>): List<AssetModel> {
        // sortedWith returns a new list and leaves the input unchanged.
        return list.sortedWith(RankComparator())
    }
}
