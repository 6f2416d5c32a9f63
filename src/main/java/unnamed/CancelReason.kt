/*
 * A CancellationException with a message, so coroutines treat throwing it as cancellation.
 */
package unnamed

import java.util.concurrent.CancellationException

class CancelReason(message: String) : CancellationException(message)
