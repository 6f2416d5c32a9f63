package unnamed

/** Sends the id of [entry] with the key of [keySource] and the value of [valueSource]. */
internal suspend fun sendRequest(
    holder: ServiceHolder,
    entry: Entry,
    keySource: KeySource,
    valueSource: ValueSource
): Any? {
    // Throws ClassCastException when the holder's service is not a RequestService.
    val service = holder.service as RequestService
    val id = entry.id
    // The key is read before the value, and each is read once per call.
    val key = keySource.key()
    val value = valueSource.value()
    return service.request(id, key = key, value = value)
}
