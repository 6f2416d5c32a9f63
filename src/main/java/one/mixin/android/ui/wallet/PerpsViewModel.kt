package one.mixin.android.ui.wallet

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.io.IOException
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import one.mixin.android.api.MixinResponseException
import one.mixin.android.api.orThrow
import one.mixin.android.db.PerpsDatabase
import one.mixin.android.job.MixinJobManager
import unnamed.ActionState
import unnamed.CloseOrderRequest
import unnamed.MarketApi
import unnamed.OpenOrderRequest
import unnamed.OrderEvent
import unnamed.PerpsOrder
import unnamed.PerpsMarginRequest
import unnamed.PerpsOrderItem
import unnamed.Session
import unnamed.TokenRepository
import unnamed.UpdateTpSlRequest

/**
 * The perps pages' view model: the signed-in account's perps wallet, its positions and orders as the
 * perps database keeps them, refreshed from the market API ([loadPositions], through the token
 * repository), and the orders that open and close positions. The Java continuations beside it (PerpsPositionContinuation,
 * PerpsWalletContinuation) call [loadPositions] and [loadWallet]; the perps pages' refresh loop
 * (PerpsRefreshLoop) queues the positions' refresh on [jobManager].
 */
class PerpsViewModel(
    private val repository: TokenRepository,
    private val perpsDatabase: PerpsDatabase,
    private val jobManager: MixinJobManager,
) : ViewModel() {
    /** The application's job manager. */
    fun jobManager(): MixinJobManager = jobManager

    private val marketApi: MarketApi get() = repository.marketApi

    /** The perps wallet: the signed-in account's own (null while none is signed in). */
    suspend fun loadWallet(): String? = Session.getAccountId()

    /** The account's open positions, refreshed from the market API ([TokenRepository.load]). */
    suspend fun loadPositions(): List<ActionState> = repository.load()

    /** The market's last mark price as the perps database keeps it (null when it has no row). */
    suspend fun fetchMarkPrice(marketId: String): String? = perpsDatabase.perpsMarketDao.getMarketById(marketId)?.markPrice

    fun observeOpenPositions(walletId: String): Flow<List<ActionState>> =
        perpsDatabase.perpsPositionDao.observeOpenPositions(walletId)

    fun observeRecentCloseOrders(limit: Int): Flow<List<PerpsOrderItem>> =
        perpsDatabase.perpsOrderDao.observeRecentCloseOrders(limit)

    /** Places [request] and stores its order and the positions it changed. */
    suspend fun openOrder(request: OpenOrderRequest): PerpsOrder = storeOrder(marketApi.openPerpsOrder(request).orThrow()!!)

    /** Closes [CloseOrderRequest.quantity] of a position; stores the close order and the positions. */
    suspend fun closePosition(request: CloseOrderRequest): PerpsOrder = storeOrder(marketApi.closePerpsPosition(request).orThrow()!!)

    /** Adds [PerpsMarginRequest.amount] of margin to a position or takes it; stores the changed positions. */
    suspend fun adjustMargin(request: PerpsMarginRequest): OrderEvent {
        val position = marketApi.adjustPerpsMargin(request).orThrow()!!
        refreshPositions()
        return position
    }

    /**
     * Sets a position's take-profit and stop-loss prices (the TP/SL sheet's confirm): a null price
     * stays as it is, an empty one is cleared. The positions are read again into the perps database;
     * [onSuccess] gets the updated position, [onError] the failure's message.
     */
    fun updateTpSl(
        positionId: String,
        takeProfitPrice: String?,
        stopLossPrice: String?,
        onSuccess: (OrderEvent) -> Unit,
        onError: (String) -> Unit,
    ) {
        viewModelScope.launch(NonCancellable) {
            runCatching {
                val position = marketApi.updatePerpsTpSl(UpdateTpSlRequest(positionId, takeProfitPrice, stopLossPrice)).orThrow()!!
                refreshPositions()
                position
            }.onSuccess(onSuccess).onFailure { onError(it.message.orEmpty()) }
        }
    }

    private suspend fun storeOrder(order: PerpsOrder): PerpsOrder {
        perpsDatabase.perpsOrderDao.upsertAll(listOf(order))
        refreshPositions()
        return order
    }

    /** The positions read again after an order the backend took; out of reach or refused then, the next refresh reads them (the order is done, not offered again as failed). */
    private suspend fun refreshPositions() = try { loadPositions() } catch (e: IOException) { null } catch (e: MixinResponseException) { null }
}
