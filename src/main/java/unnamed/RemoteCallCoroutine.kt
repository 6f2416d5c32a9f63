/*
 * Fetches an entry by id from the holder's transcriptStore and returns it untyped.
 */
package unnamed

internal suspend fun remoteCallCoroutine(transcriptEntity: ChatHistoryHolder, id: String): Any? = transcriptEntity.transcriptStore.fetch(id)
