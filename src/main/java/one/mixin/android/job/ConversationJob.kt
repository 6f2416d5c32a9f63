package one.mixin.android.job

import com.birbit.android.jobqueue.Params
import com.birbit.android.jobqueue.RetryConstraint
import java.io.IOException
import unnamed.ConversationRequest

/**
 * Creates a group on the server: the request carries the new conversation's id, category GROUP,
 * name and participants. The server makes the creator its OWNER and tells the participants; the
 * answered conversation is stored (status SUCCESS) with its participants, so home lists it. No
 * answer is retried, an error answer marks the conversation FAILURE.
 */
class ConversationJob(
    private val request: ConversationRequest,
) : MixinJob(Params(PRIORITY_UI_HIGH).requireNetwork().groupBy(GROUP)) {
    override fun onAdded() {
    }

    override fun onRun() {
        createConversation(request)
    }

    override fun shouldReRunOnThrowable(throwable: Throwable, runCount: Int, maxRunCount: Int): RetryConstraint =
        if (throwable is IOException) RetryConstraint.RETRY else RetryConstraint.CANCEL

    override fun onCancel(cancelReason: Int, throwable: Throwable?) {
    }

    companion object {
        const val GROUP = "ConversationJob"
        const val PRIORITY_UI_HIGH = 20
    }
}
