package one.mixin.android.job

import com.birbit.android.jobqueue.Params
import java.io.IOException
import one.mixin.android.api.MixinResponseException

/**
 * Fetches the account's contacts (its friends, as the API answers them) and stores them as users,
 * so that the contact lists read them from the users DAO. Queued at home's start. No answer, or one
 * asking to be tried later, is retried; another error answer is not.
 */
class RefreshContactJob : BaseJob(Params(PRIORITY_BACKGROUND).requireNetwork().groupBy(GROUP).singleInstanceBy(GROUP)) {
    override fun onRun() {
        val response = contactApi.getFriends().execute().body()
            ?: throw IOException("no answer for the contacts")
        response.error?.let { throw MixinResponseException(it.code, it.description) }
        val userDao = database.userDao()
        response.data?.let { userDao.replaceUsers(*it.toTypedArray()) }
    }

    companion object {
        const val GROUP = "RefreshContactJob"
        const val PRIORITY_BACKGROUND = 10
    }
}
