package unnamed

import androidx.lifecycle.ViewModel
import javax.inject.Inject
import one.mixin.android.api.MixinResponseException
import one.mixin.android.db.PerpsDatabase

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
     * Reads the account's positions from the market API into the perps database, drops the stored
     * open ones it no longer lists, and answers the account's open positions.
     */
    suspend fun load(): List<ActionState> {
        val walletId = Session.getAccountId() ?: return emptyList()
        val response = marketApi.getPerpsPositions()
        val failure = response.error()
        if (failure != null) throw MixinResponseException(failure.code, failure.description)
        val positions = response.data() as List<OrderEvent>
        positionDao.upsertPositions(positions)
        positionDao.deleteOpenPositionsNotIn(walletId, positions.filter { it.walletId == walletId }.map { it.positionId })
        return positionDao.getOpenPositions(walletId)
    }
}
