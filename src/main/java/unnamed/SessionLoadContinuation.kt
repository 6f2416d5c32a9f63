package unnamed

/**
 * The repository's dao must be the conversations DAO (ConfigurableSource), otherwise the cast throws.
 */
class SessionLoadContinuation(private val service: SessionLoadService) {
    suspend operator fun invoke() =
        (service.repository.dao as ConfigurableSource).getConversationTranscriptInfos()
}
