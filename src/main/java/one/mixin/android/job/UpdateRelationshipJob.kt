package one.mixin.android.job

import com.birbit.android.jobqueue.Params
import java.io.IOException
import one.mixin.android.api.MixinResponseException
import unnamed.RelationshipRequest

/**
 * Changes the account's relationship with a user (the request's action: ADD, REMOVE, UPDATE with a
 * name, BLOCK, UNBLOCK) on the server, and stores the user as the server answers it, with the new
 * relationship. With [report] the user is blocked and reported at once (the reports call).
 * No answer, or one asking to be tried later, is retried; another error answer is not.
 */
class UpdateRelationshipJob(
    private val request: RelationshipRequest,
    private val report: Boolean = false,
) : BaseJob(Params(PRIORITY_UI_HIGH).requireNetwork().groupBy(GROUP)) {
    override fun onRun() {
        val call = if (report) userApi.report(request) else userApi.relationship(request)
        val response = call.execute().body()
            ?: throw IOException("no answer for the relationship with ${request.userId}")
        response.error?.let { throw MixinResponseException(it.code, it.description) }
        response.data?.let { database.userDao().saveUser(it) }
    }

    companion object {
        const val GROUP = "UpdateRelationshipJob"
        const val PRIORITY_UI_HIGH = 20
    }
}
