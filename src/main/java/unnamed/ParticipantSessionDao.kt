package unnamed

import androidx.room.Dao

/**
 * The `participant_session` DAO (Room generates [ParticipantSessionDaoImpl] from it): the signal
 * sessions of each conversation's participants and whether the sender key was sent to them.
 */
@Dao
interface ParticipantSessionDao {
    suspend fun upsertArray(vararg sessions: ParticipantSessionEntity)

    /** Removes the conversation's sessions in one transaction. */
    fun deleteSessionsForConversation(conversationId: String)

    fun clearAllSentToServer()

    fun deleteByConversationId(conversationId: String)

    fun deleteBySessionId(sessionId: String)

    fun deleteSentByConversationId(conversationId: String)

    fun deleteByConversationAndUser(conversationId: String, userId: String)

    fun deleteAll(sessions: List<ParticipantSessionEntity>)

    fun deleteByUserAndSession(userId: String, sessionId: String)

    fun clearSentToServerForConversation(conversationId: String)

    suspend fun getLatestPublicKey(conversationId: String, userId: String): String?

    fun getUnsentOtherSessions(conversationId: String, ownSessionId: String): List<ParticipantSessionEntity>

    fun getSession(conversationId: String, userId: String, sessionId: String): ParticipantSessionEntity?

    fun findSessionLimitOne(conversationId: String, userId: String, sessionId: String): ParticipantSessionEntity?

    fun findFirstSession(conversationId: String, userId: String): ParticipantSession?

    fun findOtherUserSession(conversationId: String, userId: String): ParticipantSession?

    fun getSessionsForConversation(conversationId: String): List<ParticipantSessionEntity>

    suspend fun upsertList(sessions: List<ParticipantSessionEntity>)

    fun updateSentState(state: ParticipantSessionSentState)

    /** In one transaction: the conversation's sent marks are cleared, then [updates] are written. */
    fun updateSentStatesForConversation(conversationId: String, updates: ArrayList<ParticipantSessionSentState>)

    fun insertSentStates(states: ArrayList<ParticipantSessionSentState>)

    fun deleteArray(vararg sessions: ParticipantSessionEntity)

    fun deleteList(sessions: List<ParticipantSessionEntity>)
}
