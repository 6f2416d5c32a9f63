package unnamed

import androidx.lifecycle.LiveData
import androidx.room.Dao
import one.mixin.android.vo.User

/** The `participants` DAO: a conversation's members and their roles. */
@Dao
interface ParticipantDao {
    /** Inserts the members, replacing a stored row of the same conversation and user. */
    fun insertAll(participants: List<ParticipantEntry>)

    fun getParticipants(conversationId: String): List<ParticipantEntry>

    fun findParticipantById(conversationId: String, userId: String): ParticipantEntry?

    fun updateParticipantRole(conversationId: String, userId: String, role: String)

    fun deleteById(conversationId: String, userId: String)

    suspend fun getParticipantsCount(conversationId: String): Long

    /** The conversation's members become exactly these, in one transaction. */
    fun replaceAll(conversationId: String, participants: List<ParticipantEntry>)

    /** The first four stored members (by joining time) whose faces make a group's icon. */
    fun getParticipantsAvatar(conversationId: String): List<User>

    /** The stored members with their users, the OWNER first, then the admins, then by joining time; follows changes. */
    fun observeParticipantItems(conversationId: String): LiveData<List<ParticipantItem>>
}
