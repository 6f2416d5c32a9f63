/*
 * Declares reads and writes on conversation rows that Room implements. Suspend methods run on
 * Room's query executor and suit coroutines on the main thread; plain methods run on the calling
 * thread and block it; LiveData methods re-run their query when Room sees the tables they read
 * change, while they have active observers.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.room.Dao

/**
 * The `conversations` DAO (Room generates [ConversationDaoImpl] from it): the chat list, a
 * conversation's settings (mute, pin, draft, expiry, icon), its last message, unseen counts, and
 * rowid pages for transfers.
 */
@Dao
interface ConfigurableSource {
    /**
     * Suspend read returning a new list per call; the list holds the rows at query time and does
     * not update.
     */
    suspend fun getConversationList(): List<ConversationListItem>

    /** Home's chat list: [getConversationList]'s rows of every conversation with a category, whatever its status (QUIT too). */
    suspend fun getHomeConversationList(): List<ConversationListItem>

    /** The chat list of one circle: [getHomeConversationList]'s rows of the circle's conversations, pinned first by their pin in the circle. */
    suspend fun getConversationListByCircle(circleId: String): List<ConversationListItem>

    suspend fun updateCodeUrl(conversationId: String, codeUrl: String?)

    fun updateConversation(conversationId: String, ownerId: String?, category: String?, name: String?, iconUrl: String?, announcement: String?, muteUntil: String?, createdAt: String, expireIn: Long?, status: Int)

    /**
     * Takes the same parameters as the blocking setExpireIn, differing only in being suspend;
     * updateMuteUntil and setMuteUntil, and deleteConversationSuspend and deleteConversation, pair
     * up the same way.
     */
    suspend fun updateExpireIn(conversationId: String, expireIn: Long?)

    fun setExpireIn(conversationId: String, expireIn: Long?)

    suspend fun updatePinTime(conversationId: String, pinTime: String?)

    fun updateStatus(status: Int, conversationId: String)

    fun updateIconUrl(conversationId: String, iconUrl: String?)

    fun setMuteUntil(conversationId: String, muteUntil: String?)

    suspend fun updateMuteUntil(conversationId: String, muteUntil: String?)

    fun updateLastMessage(lastMessageId: String?, lastMessageCreatedAt: String?, conversationId: String)

    fun updateConversation(newConversation: ConversationSource)

    fun countConversations(): Long

    fun countConversationsAfterRowId(rowId: Long): Long

    fun deleteConversation(conversationId: String)

    suspend fun deleteConversationSuspend(conversationId: String)

    /**
     * Null when no row has this id, as Room returns for a nullable single-row result;
     * getConversationById returns null on the same terms from a coroutine.
     */
    fun getConversation(conversationId: String): ConversationSource?

    suspend fun getCommonGroupConversations(userId: String, currentUser: String): List<GroupInCommon>

    fun updateLastMessageIfMatches(conversationId: String, messageId: String)

    fun getConversationIds(): List<String>

    suspend fun getAnnouncement(conversationId: String): String?

    fun getConversationLiveData(conversationId: String): LiveData<ConversationSource?>

    suspend fun getConversationById(conversationId: String): ConversationSource?

    suspend fun getDraft(conversationId: String): String?

    fun getConversationInfoLiveData(conversationId: String, me: String): LiveData<ConversationMemberInfo?>

    fun getConversationSummary(conversationId: String): ConversationSummaryRow?

    suspend fun getConversationName(conversationId: String): String?

    fun getConversationRowId(conversationId: String): Long?

    suspend fun getConversationTranscriptInfos(): List<ConversationTranscriptInfo>

    /**
     * Blocking page read on the calling thread; the In form also takes a collection, which Room
     * expands into one bound argument per element.
     */
    fun getConversationsAfterRowId(rowId: Long): List<ConversationSource>

    fun getConversationsAfterRowIdIn(rowId: Long, otherConversationIds: Collection<String>): List<ConversationSource>

    fun getConversationAppCapabilities(me: String): List<ConversationAppCapabilities>

    fun getIconUrl(conversationId: String): String?

    fun getCircleHasUnseenLiveData(circleId: String): LiveData<Long?>

    /**
     * The nullable Long lets Room post null when the query yields no value, so each unseen-count
     * observer must handle null itself.
     */
    fun getUnseenCountLiveData(): LiveData<Long?>

    fun getUnseenBotCountLiveData(): LiveData<Long?>

    fun getCircleUnseenCountLiveData(circleId: String): LiveData<Long?>

    fun getUnseenFriendCountLiveData(): LiveData<Long?>

    fun getUnseenGroupCountLiveData(): LiveData<Long?>

    fun getUnseenStrangerCountLiveData(): LiveData<Long?>

    fun getUnseenContactAndGroupCountLiveData(): LiveData<Long?>

    fun updateLastMessageToLatest(conversationId: String)

    /**
     * A null draft is allowed by the signature and bound as SQL NULL.
     */
    suspend fun updateDraft(conversationId: String, draft: String?)
}
