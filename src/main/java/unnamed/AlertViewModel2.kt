package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import one.mixin.android.api.orThrow
import one.mixin.android.ui.wallet.alert.vo.AlertAction

/**
 * The price alerts page's view model: the coins with alerts and each coin's alerts as the account's
 * database keeps them ([accountApi]'s market alerts DAO), refreshed from the API, and the
 * alerts added, paused, resumed and deleted through the API; each answer is written back to the
 * database (an added alert through [ResultDeliveryCoroutine]).
 */
class AlertViewModel2(val accountApi: AlertRepository) : ViewModel() {
    private val dao get() = accountApi.marketAlertDao

    fun marketAlerts(): Flow<List<AlertCoin>> = dao.getMarketAlerts()

    /** The given coins, those of them that have alerts. */
    fun marketAlerts(coinIds: List<String>): Flow<List<AlertCoin>> = dao.getMarketsForCoinIds(coinIds)

    fun alertsByCoin(coinId: String): Flow<List<MarketAlert>> = dao.getAlertsByCoinId(coinId)

    /** Replaces the stored alerts with the API's list. */
    suspend fun refreshAlerts() {
        val alerts = accountApi.routeService.getAlerts().orThrow() ?: emptyList()
        withContext(Dispatchers.IO) { dao.replaceAll(*alerts.toTypedArray()) }
    }

    suspend fun addAlert(request: AlertRequest): ApiResponse<MarketAlert> {
        val response = accountApi.routeService.addAlert(request)
        if (response.isSuccess) withContext(Dispatchers.IO) { ResultDeliveryCoroutine(this@AlertViewModel2, response).deliver() }
        return response
    }

    /**
     * Runs [action] on the alert: pause and resume store the alert's new status, delete removes it;
     * edit changes nothing here (the page opens the alert's editor).
     */
    suspend fun performAction(action: AlertAction, alertId: String): Any? {
        if (action == AlertAction.EDIT) return null
        val response = accountApi.routeService.updateAlert(alertId, action.name.lowercase())
        val alert = response.orThrow()
        withContext(Dispatchers.IO) {
            if (action == AlertAction.DELETE) {
                dao.deleteByAlertId(alertId)
            } else if (alert != null) {
                dao.upsertAll(alert)
            }
        }
        return alert
    }
}
