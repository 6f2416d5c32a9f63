/*
 * Builds a MessageRequest from the source enum's name, sends it and returns the repository's
 * result.
 */
package unnamed

import one.mixin.android.vo.MessageSource

class MessageSourceContinuation(private val repository: MessageRepository3) {

    suspend fun run(source: MessageSource): Any? {
        val request = MessageRequest(source = source.name)
        return repository.send(request)
    }
}
