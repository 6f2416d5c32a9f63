package unnamed

import androidx.lifecycle.ViewModel

/**
 * The media pager's model: the conversations' [repository] (the singleton component's
 * orderRepository), whose message DAO counts the conversation's messages (InitialIndexLogger).
 */
class MediaPagerViewModel(val repository: OrderRepository) : ViewModel()
