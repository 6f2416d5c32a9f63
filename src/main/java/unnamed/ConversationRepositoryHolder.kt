package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import one.mixin.android.db.MixinDatabase

/** The circles DAO, as the circle pages reach it. */
class CircleRepository(val dao: CodecMarker)

/** The conversations DAO, as the circle pages reach it, and the conversations' pinned messages (the conversation screen's pin bar). */
class ConversationRepository(val conversationDao: ConfigurableSource, pinMessageDao: PinMessageDao) {
    val pinMessageRepository = PinMessageRepository(pinMessageDao)
}

/**
 * The chat list's view model (a Hilt view model: ViewModelComponentImpl builds it on the account's
 * database): the circles page (ConversationCircleFragment) observes the circles and the unseen
 * total through it; home's chat list deletes a conversation through it (DeleteTranscriptsContinuation
 * over the conversations' repository [chatHistory] and its [messageDeleter]).
 */
class ConversationRepositoryHolder(database: MixinDatabase, val chatHistory: OrderRepository) : ViewModel() {
    val repository = CircleRepository(database.circleDao())
    val conversationRepository = ConversationRepository(database.conversationDao(), database.pinMessageDao())
    val jobManager = chatHistory.jobManager
    val messageDeleter = MessageDeleter(jobManager, database, chatHistory.conversationDao, chatHistory.messageDao, chatHistory.messageMentionDao, chatHistory.ftsDatabase)

    /** Deletes the conversation: its row, its messages, their index entries, transcripts and media. */
    fun deleteConversation(conversationId: String) {
        viewModelScope.launch(Dispatchers.IO) { DeleteTranscriptsContinuation(this@ConversationRepositoryHolder, conversationId).run() }
    }
}
