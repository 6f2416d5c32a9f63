/*
 * Refreshes the current request's pair and target every 3 seconds until its coroutine is
 * cancelled. The ids are read from session again on each pass, so a new request is picked up on
 * the next cycle.
 */
package unnamed

import kotlinx.coroutines.delay

internal class PollingRefreshLoop(
        private val viewModel: ConversationRepository2,
        private val session: TokenScope,
        private val callback: MutableState<Any?>,
) {
        suspend operator fun invoke() {
                while (true) {
                        viewModel.refreshPair(session.currentRequest().primaryId(), session.currentRequest().secondaryId())
                        viewModel.refresh(
                                session.currentRequest().targetId(),
                                StateUpdateCallback(callback, 19),
                                SwitchFunction1(5),
                        )
                        // delay can be cancelled, so cancelling the coroutine stops the loop here
                        // or inside a refresh call.
                        delay(3_000L)
                }
        }
}
