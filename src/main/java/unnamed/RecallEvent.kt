/*
 * Holds one message id; as a data class, equality and hashing use only that id.
 */
package unnamed

data class RecallEvent(val messageId: String)
