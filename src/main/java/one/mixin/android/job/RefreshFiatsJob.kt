package one.mixin.android.job

import com.birbit.android.jobqueue.Params
import kotlinx.coroutines.runBlocking
import one.mixin.android.api.MixinResponseException
import unnamed.FiatRateCache

/** Fetches the fiat currencies' rates and keeps them in [FiatRateCache]. Home's start-up queues it while none is stored. */
class RefreshFiatsJob : BaseJob(Params(PRIORITY_BACKGROUND).requireNetwork().groupBy(GROUP).singleInstanceBy(GROUP)) {
    override fun onRun() {
        runBlocking { refresh() }
    }

    private suspend fun refresh() {
        val response = accountService.getFiats()
        response.error?.let { throw MixinResponseException(it.code, it.description) }
        response.data?.let { FiatRateCache.saveRates(it) }
    }

    companion object {
        const val GROUP = "RefreshFiatsJob"
        const val PRIORITY_BACKGROUND = 10
    }
}
