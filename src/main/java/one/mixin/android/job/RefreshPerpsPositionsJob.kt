package one.mixin.android.job

import com.birbit.android.jobqueue.Params
import kotlinx.coroutines.runBlocking

/**
 * Reads the account's perps positions from the market API into the perps database and drops the
 * stored open positions of [walletId] that the API no longer lists. The perps pages queue it while
 * they show a wallet's positions (PerpsRefreshLoop, RefreshPerpsPositionsLoop) and after a link
 * opens a position.
 */
class RefreshPerpsPositionsJob(private val walletId: String) :
    BaseJob(Params(PRIORITY_BACKGROUND).requireNetwork().groupBy(GROUP).singleInstanceBy(GROUP + walletId)) {
    override fun onRun() {
        runBlocking { perpsMarketRepository.syncPositions(walletId) }
    }

    companion object {
        const val GROUP = "RefreshPerpsPositionsJob"
        const val PRIORITY_BACKGROUND = 10
    }
}
