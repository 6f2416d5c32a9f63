package unnamed

import java.util.concurrent.atomic.AtomicBoolean

/**
 * A flag set at most once: trySet() succeeds only for the first caller.
 */
class ReleaseFlag(initial: Boolean) {
    private val flag = AtomicBoolean(initial)

    fun trySet(): Boolean = flag.compareAndSet(false, true)

    fun isSet(): Boolean = flag.get()
}
