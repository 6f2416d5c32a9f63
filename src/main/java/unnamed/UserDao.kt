/*
 * Declares users-table operations that Room implements: plain methods block the caller's thread,
 * suspend ones run from coroutines, and LiveData or Flow ones emit again when the table changes.
 * Nullable single-result finders return null when no row matches, and list finders return an empty
 * list. The rowid methods work together for paging: the rowid from findRowIdById is the cursor
 * that countUsersAfterRowId and findUsersPage take.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.room.Dao
import kotlinx.coroutines.flow.Flow
import one.mixin.android.vo.User

/**
 * The `users` DAO (Room generates [UserDaoImpl] from it): contacts, friends, bots, a
 * conversation's participants and owner, and rowid pages for transfers.
 */
@Dao
interface UserDao {
    suspend fun insertUsers(vararg users: User)

    fun updateUsers(vararg users: User)

    fun deleteUsers(users: List<User>)

    fun replaceUsers(vararg users: User)

    /**
     * relationship is nullable, so a null argument is bound as SQL NULL rather than rejected.
     */
    fun updateRelationship(userId: String, relationship: String?)

    fun updatePhone(userId: String?, phone: String?)

    fun updateMuteUntil(userId: String, muteUntil: String)

    suspend fun updateMuteUntilSuspending(userId: String?, muteUntil: String?)

    fun saveUser(user: User)

    fun saveUserInTransaction(user: User, changeObserver: ChangeObserver)

    fun saveUsersInTransaction(users: List<User>, changeObserver: ChangeObserver)

    fun countUsers(): Long

    fun findRowIdById(userId: String): Long?

    fun countUsersAfterRowId(after: Long): Long

    /**
     * There is no size parameter, so the caller cannot choose how many users one page holds.
     */
    fun findUsersPage(afterRowId: Long): List<User>

    fun observeOpponentUsers(): LiveData<List<User>>

    /**
     * Suspending twin of findUserById: use it inside coroutines, and the blocking one only off the
     * main thread.
     */
    suspend fun findUserByIdAsync(userId: String): User?

    fun findUserById(userId: String): User?

    fun observeUserById(userId: String): Flow<User?>

    fun findConversationOwner(conversationId: String): User?

    suspend fun findConversationContacts(conversationId: String): User?

    fun observeFriends(): LiveData<List<User>>

    suspend fun findFriendsAndBots(userId: String): List<User>

    suspend fun findFriends(): List<User>

    suspend fun findFriendsWithoutApp(): List<User>

    fun observeFriendsWithoutApp(): LiveData<List<User>>

    suspend fun findParticipantsExcept(conversationId: String, userId: String): List<User>

    /** The participant with their role in the conversation. */
    suspend fun findParticipantWithRole(conversationId: String, userId: String): Pair<User, String>?

    suspend fun findParticipantsByIds(conversationId: String, userIds: Set<String>): List<Pair<User, String>>

    suspend fun findUserIdsByIds(userIds: List<String>): List<String>

    /**
     * The input is a Set, so duplicate identity numbers are collapsed before they are bound.
     */
    fun findUserIdsByIdentityNumbers(identityNumbers: Set<String>): List<String>

    /** identity_number to full_name (null when the user has none). */
    fun findNamesByIdentityNumbers(identityNumbers: Set<String>): Map<String, String?>

    suspend fun findUserByIdentityNumber(identityNumber: String): User?

    fun observeUserLiveData(userId: String): LiveData<User?>

    /**
     * A list may carry duplicate ids into the bound arguments, while findUsersByIdSet cannot.
     */
    suspend fun findUsersByIds(userIds: List<String>): List<User>

    suspend fun findUsersByIdSet(userIds: Set<String>): List<User>

    suspend fun findUsersByAppId(appId: String): List<User>

    fun observeBlockingUsers(): LiveData<List<User>>

    suspend fun searchParticipants(conversationId: String, escapedQuery: String, query: String, userId: String): List<User>

    suspend fun searchUsersInConversation(conversationId: String, escapedQuery: String, query: String, userId: String, createdAt: String): List<User>

    fun findUserSummary(userId: String): CategoryInput?

    fun findOwnerSummary(conversationId: String): CategoryInput?
}
