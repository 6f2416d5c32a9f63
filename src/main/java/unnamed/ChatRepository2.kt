/*
 * Declares a suspending user lookup and a nested suspending remote request that returns a
 * Serializable or null.
 */
package unnamed

import java.io.Serializable

interface ChatRepository2 {
    val remoteRepository: RemoteRepository

    suspend fun getUser(userId: String): Any?

    interface RemoteRepository {
        suspend fun request(conversationId: String, messageId: String, userId: String, sessionId: String, payload: String): Serializable?
    }
}
