/*
 * Implementers expose a coroutine Deferred job whose result type is left open.
 */
package unnamed

import kotlinx.coroutines.Deferred

interface Worker2 {
    val job: Deferred<*>
}
