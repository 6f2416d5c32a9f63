package one.mixin.android.job

import com.birbit.android.jobqueue.Params
import java.io.IOException
import one.mixin.android.MixinApplication
import one.mixin.android.api.throwIfRetryable
import one.mixin.android.worker.AvatarWorker

/**
 * Fetches users the app has not stored (a conversation's participants, say) from the API and
 * stores them. No answer, or one asking to be tried later, is retried; a user the server does not
 * answer for is skipped. Fetched for a group's members ([conversationId]), the group's icon is
 * drawn from them afterwards.
 */
class RefreshUserJob(
    private val userIds: List<String>,
    private val conversationId: String? = null,
) : BaseJob(Params(PRIORITY_UI_HIGH).requireNetwork().groupBy(GROUP)) {
    override fun onRun() {
        val userDao = database.userDao()
        for (userId in userIds.distinct()) {
            val response = userApi.fetchUser(userId).execute().body()
                ?: throw IOException("no answer for user $userId")
            // An answer asking to be tried later (429, a 5xx code) is, as no answer is (see BaseJob).
            response.throwIfRetryable()
            response.data?.takeIf { response.isSuccess }?.let { userDao.saveUser(it) }
        }
        conversationId?.let { AvatarWorker.enqueue(MixinApplication.appContext, it) }
    }

    companion object {
        const val GROUP = "RefreshUserJob"
        const val PRIORITY_UI_HIGH = 20
    }
}
