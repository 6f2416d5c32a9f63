/*
 * Saves one user by casting the repository's user DAO to UserDaoImpl and calling saveUser.
 */
package unnamed

import one.mixin.android.repository.UserRepository
import one.mixin.android.vo.User

class UserSaveSuspend(
    private val owner: UserRepository,
    private val user: User
) {
    fun run() {
        (owner.userDao as UserDaoImpl).saveUser(user)
    }
}
