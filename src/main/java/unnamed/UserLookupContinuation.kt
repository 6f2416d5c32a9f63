/*
 * Saves the response's User payload and returns its item form. It returns null when the payload is
 * null.
 */
package unnamed

import one.mixin.android.vo.User

internal suspend fun lookUpUser(source: ApiResponse, repo: SessionHandle): Any? {
    val user = source.payload() as User? ?: return null
    repo.saveUser(user)
    return user.toItem()
}
