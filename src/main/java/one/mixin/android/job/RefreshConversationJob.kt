package one.mixin.android.job

import com.birbit.android.jobqueue.Params
import java.io.IOException
import one.mixin.android.api.MixinResponseException

/**
 * Fetches a conversation the app has not stored (or holds out of date) from the API and stores it
 * with its participants; participants that are not stored users are fetched (RefreshUserJob). Queued
 * when a message arrives in a conversation the app does not know, and by the circle refresh for a
 * circle's conversation ([fromCircle]). No answer, or one asking to be tried later, is retried; another error
 * answer (the account is no participant, say) is not.
 */
class RefreshConversationJob(
    val conversationId: String,
    val fromCircle: Boolean = false,
) : MixinJob(Params(PRIORITY_UI_HIGH).requireNetwork().groupBy(GROUP).singleInstanceBy(conversationId)) {
    override fun onRun() {
        val response = conversationService.fetchConversation(conversationId).execute().body()
            ?: throw IOException("no answer for conversation $conversationId")
        response.error?.let { throw MixinResponseException(it.code, it.description) }
        saveConversation(response.data!!)
    }

    companion object {
        const val GROUP = "RefreshConversationJob"
        const val PRIORITY_UI_HIGH = 20
    }
}
