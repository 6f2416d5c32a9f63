package one.mixin.android.job

import androidx.preference.PreferenceManager
import com.birbit.android.jobqueue.Params
import kotlinx.coroutines.runBlocking
import one.mixin.android.api.MixinResponseException

/**
 * Fetches the link prefixes the app opens inside itself and stores them in the default
 * preferences under "pref_external_schemes", where MessageSharer reads them. Queued daily by
 * home's start-up.
 */
class RefreshExternalSchemeJob : BaseJob(Params(PRIORITY_BACKGROUND).requireNetwork().groupBy(GROUP).singleInstanceBy(GROUP)) {
    override fun onRun() {
        runBlocking { refresh() }
    }

    private suspend fun refresh() {
        val response = accountService.getExternalSchemes()
        response.error?.let { throw MixinResponseException(it.code, it.description) }
        val schemes = response.data ?: return
        PreferenceManager.getDefaultSharedPreferences(applicationContext).edit()
            .putStringSet("pref_external_schemes", schemes.toSet()).apply()
    }

    companion object {
        const val GROUP = "RefreshExternalSchemeJob"
        const val PRIORITY_BACKGROUND = 10
    }
}
