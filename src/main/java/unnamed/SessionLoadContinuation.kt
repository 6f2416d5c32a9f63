package unnamed

/**
 * The repository's dao must be a TranscriptDao, otherwise the cast throws.
 */
class SessionLoadContinuation(private val service: SessionLoadService) {
    suspend operator fun invoke() =
        (service.repository.dao as TranscriptDao).getConversationTranscriptInfos()
}
