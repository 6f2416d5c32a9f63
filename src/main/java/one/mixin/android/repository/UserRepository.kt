package one.mixin.android.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import one.mixin.android.vo.User
import unnamed.UserApi
import unnamed.UserDao

/**
 * The users kept in the main database, as the screens read them (BubbleActivity's
 * openConversationContinuation): its DAO, and a user by id; with the user API (the perps sheets'
 * VerifyViewModel), a user fetched anew and stored.
 */
class UserRepository(val userDao: UserDao, private val userApi: UserApi? = null) {
    suspend fun findUser(userId: String): User? = userDao.findUserByIdAsync(userId)

    /** The user as the API answers it now, stored; null when the API answers none (or is out of reach). */
    suspend fun refreshUser(userId: String): User? = withContext(Dispatchers.IO) {
        runCatching {
            val response = userApi!!.fetchUser(userId).execute().body()
            response?.data?.takeIf { response.isSuccess }?.also { userDao.saveUser(it) }
        }.getOrNull()
    }
}
