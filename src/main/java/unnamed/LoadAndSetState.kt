/*
 * Fetches the user by id, stores it in userState, then sets resource to false.
 */
package unnamed

import androidx.compose.runtime.MutableState

suspend fun loadAndSetState(
    userRepository: ChatRepository2,
    userId: String,
    userState: MutableState<Any?>,
    resource: MutableState<Boolean>,
) {
    val localUser = userRepository.getUser(userId)
    userState.value = localUser
    resource.value = false
}
