/*
 * Collects the flow into a StateCollector bound to the action state, passing 1 when mode is 0 and
 * 3 for any other mode.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class FlowCollectLambda2(
    @JvmField val flow: Flow<Any?>,
    @JvmField val action: ScopedMutableState,
    @JvmField val mode: Byte,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (mode.toInt()) {
            0 -> flow.collect(StateCollector(action, 1.toByte()))
            else -> flow.collect(StateCollector(action, 3.toByte()))
        }
    }
}
