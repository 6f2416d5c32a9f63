package one.mixin.android.job

import com.birbit.android.jobqueue.Params
import java.io.IOException
import one.mixin.android.api.MixinResponseException
import unnamed.ConversationRequest
import unnamed.Participant

/**
 * Creates a group on the server: the request carries the new conversation's id, category GROUP,
 * name and participants. The server makes the creator its OWNER and tells the participants; the
 * answered conversation is stored (status SUCCESS) with its participants, so home lists it. No
 * answer, or one asking to be tried later, is retried; another error answer marks the conversation FAILURE. Kept over the process's end: the next
 * process's queue sends it again (the backend answers a group it made already).
 * Made with a group's id, an action (ADD, REMOVE, ROLE) and participants, it changes the group's
 * participants on the server (the group's owner or an admin may) and stores them as answered.
 */
class ConversationJob(
    private val request: ConversationRequest?,
    private val conversationId: String? = null,
    private val action: String? = null,
    private val participants: List<Participant>? = null,
) : MixinJob(Params(PRIORITY_UI_HIGH).requireNetwork().persist().groupBy(GROUP)) {
    constructor(conversationId: String, action: String, participants: List<Participant>) :
        this(null, conversationId, action, participants)

    override fun onRun() {
        if (request != null) {
            createConversation(request)
            return
        }
        val response = conversationService.participants(conversationId!!, action!!, participants!!).execute().body()
            ?: throw IOException("no answer to the participants' $action of conversation $conversationId")
        response.error?.let { throw MixinResponseException(it.code, it.description) }
        saveConversation(response.data!!)
    }

    companion object {
        const val GROUP = "ConversationJob"
        const val PRIORITY_UI_HIGH = 20
    }
}
