package unnamed

import androidx.lifecycle.ViewModel
import javax.inject.Inject
import one.mixin.android.api.orThrow
import one.mixin.android.db.PerpsDatabase
import one.mixin.android.ui.wallet.PerpsViewModel

/**
 * The signed-in account's positions and markets, over the current user's databases (looked up on
 * each use, so a sign-in change is followed) and the market API. Provided by the singleton
 * component (BaseJobInjector.tokenRepositoryProvider).
 */
class TokenRepository @Inject constructor(
    private val scopeManager: CurrentUserScopeManager,
    val marketApi: MarketApi,
) : ViewModel() {
    /** The main database's market DAO, as [AddressLoader] reads it. */
    class MarketStorage(@JvmField val marketDao: MarketDao)

    private val perps: PerpsDatabase get() = scopeManager.getPerpsDatabase()

    val positionDao: PerpsPositionDao get() = perps.perpsPositionDao

    val marketStorage: MarketStorage get() = MarketStorage(scopeManager.getMixinDatabase().marketDao())

    /**
     * Reads the account's positions and orders from the API into the perps database, drops stored
     * open positions of the account's wallet that the API no longer lists, and answers its open
     * ones (none while no account is signed in). The perps pages' [PerpsViewModel] loads them here.
     */
    suspend fun load(): List<ActionState> {
        val walletId = Session.getAccountId() ?: return emptyList()
        syncPositions(walletId)
        perps.perpsOrderDao.upsertAll(marketApi.getPerpsOrders().orThrow()!!)
        return perps.perpsPositionDao.getOpenPositions(walletId)
    }

    /**
     * Reads the account's positions from the API into the perps database and drops the stored open
     * positions of [walletId] that the API no longer lists (RefreshPerpsPositionsJob runs this too).
     */
    suspend fun syncPositions(walletId: String) {
        val positions = marketApi.getPerpsPositions().orThrow()!!
        positionDao.upsertPositions(positions)
        positionDao.deleteOpenPositionsNotIn(walletId, positions.filter { it.walletId == walletId }.map { it.positionId })
    }
}
