/*
 * Tracks a creation state in an atomic reference that starts as PENDING. markCreated swaps in
 * CREATED and throws if the previous state was CREATING.
 */
package unnamed

import android.app.Application
import java.util.concurrent.atomic.AtomicReference as AtomicState

class StateCreator(app: Application) {

    private val transportsState = AtomicState(CreationState.PENDING)

    suspend fun startCreated() {
        throw NullPointerException()
    }

    fun markCreated() {
        val old = transportsState.getAndSet(CreationState.CREATED)
        if (old == CreationState.CREATING) {
            throw NullPointerException()
        }
    }
}
