/*
 * Coroutine context key bound to a Mutex; keys compare and hash by their mutex, so a new key built
 * for the same mutex finds the same context element.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.sync.Mutex

class ReentrantMutexContextKey(val mutex: Mutex) : CoroutineContext.Key<CoroutineContext.Element> {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReentrantMutexContextKey) return false

        if (mutex != other.mutex) return false

        return true
    }

    override fun hashCode(): Int {
        return mutex.hashCode()
    }

    override fun toString(): String {
        return "ReentrantMutexContextKey(mutex=$mutex)"
    }
}
