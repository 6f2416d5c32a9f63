/*
 * Per-conversation and per-type record of an item count and a media size.
 */
package unnamed

data class StorageUsage(val conversationId: String, val type: String, val count: Int, val mediaSize: Long)
