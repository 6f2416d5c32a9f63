/*
 * Suspends on fling start and end with a Long velocity, and ScopeProvider supplies a
 * CoroutineScope on each call.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

interface VelocityConsumer {
    val scopeProvider: ScopeProvider

    suspend fun startFling(velocity: Long)

    suspend fun endFling(velocity: Long)

    fun interface ScopeProvider {
        fun scope(): CoroutineScope
    }
}
