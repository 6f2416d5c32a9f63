package one.mixin.android.repository

import one.mixin.android.vo.User
import unnamed.UserDao

/**
 * The users kept in the main database, as the screens read them (BubbleActivity's
 * openConversationContinuation): its DAO, and a user by id.
 */
class UserRepository(val userDao: UserDao) {
    suspend fun findUser(userId: String): User? = userDao.findUserByIdAsync(userId)
}
