/*
 * Forwards the membership order event unchanged to the holder's message dispatcher.
 */
package unnamed

private suspend fun ViewModelHolder.sendEvent(event: MembershipOrder) {
    messageDispatcher.dispatch(event)
}
