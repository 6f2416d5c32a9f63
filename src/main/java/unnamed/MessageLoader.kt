package unnamed

/**
 * Loads the selected messages and converts them for forwarding.
 */
internal class MessageLoader(
    private val repository: ServiceHolder,
    private val items: Set<Item>,
) {
    suspend fun load(): ArrayList<ForwardMessage> {
        val result = ArrayList<ForwardMessage>()
        repository.messageRepository.messageDao
            .findMessagesByIds(items.map { it.messageId }).forEach {
                it.toForwardMessage()?.let { f ->
                    result.add(f)
                }
            }
        return result
    }
}
