package unnamed

import androidx.lifecycle.ViewModel
import javax.inject.Inject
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

    /** The account's open positions, refreshed from the market API as the perps pages load them. */
    suspend fun load(): List<ActionState> = PerpsViewModel(marketApi, perps).loadPositions()

    /** The positions of [walletId] refreshed from the market API, as the perps pages sync them. */
    suspend fun syncPositions(walletId: String) = PerpsViewModel(marketApi, perps).syncPositions(walletId)
}
