/*
 * Acts as a single callback for ConversationFragment3 whose mode byte picks the action. Mode 0
 * registers a SyncRequest with the fragment's request observer. Mode 1 handles a tapped
 * MessageItem by its status. Any other mode treats the argument as a quote id for onQuoteClicked.
 */
package unnamed

class OnItemAction(val fragment: ConversationFragment3, val mode: Byte) : (Any?) -> Any? {
    override fun invoke(it: Any?): Any? {
        when (mode) {
            0.toByte() -> {
                val b = it as SyncRequest
                // Binding to the view lifecycle ties the registration to the fragment's view, and
                // viewLifecycleOwner throws if no view exists yet.
                fragment.requestObserver.register(fragment.viewLifecycleOwner.lifecycle, b)
            }
            1.toByte() ->  {
                val manager = fragment.transferManager
                val item = it as MessageItem
                // CANCELED items sent by the current account cancel with a callback, others plain
                // cancel; EXPIRED does nothing; PENDING resumes with its content; anything else
                // opens the detail view.
                when (item.status()) {
                    "CANCELED" -> {
                        if (Session.getAccountId() == item.userId()) {
                            manager.value.cancelWithCallback(item.messageId(), ValueProvider(1))
                        } else {
                            manager.value.cancel(item.messageId())
                        }
                    }
                    "EXPIRED" -> {
                    }
                    "PENDING" -> {
                        manager.value.resumePending(
                            item.messageId(),
                            item.content(),
                        )
                    }
                    else -> {
                        ActivityUtils.showItemDetail(fragment.requireContext(), item)
                    }
                }
            }
            else -> {
                val quoteId = it as String
                fragment.onQuoteClicked?.invoke(quoteId)
            }
        }
        return Unit
    }
}
