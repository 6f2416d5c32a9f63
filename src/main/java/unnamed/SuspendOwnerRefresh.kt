/*
 * A suspending extension that calls refresh on the AccountHolder receiver.
 */
package unnamed

suspend fun AccountHolder.refreshOwner() { refresh() }
