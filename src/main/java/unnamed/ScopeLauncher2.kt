/*
 * Persists the entry's key and value, passing null as the third argument.
 */
package unnamed

internal suspend fun storeEntry(entry: KeyValue) {
    persistValue(entry.key, entry.value, null)
}
