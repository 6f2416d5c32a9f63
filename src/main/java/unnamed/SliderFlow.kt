/*
 * Passes a float through the store's collect, feeding each remaining amount to the slider state as
 * its new target.
 */
package unnamed

import kotlin.math.abs
import kotlinx.coroutines.launch

class SliderFlow(
    val source: FloatStore,
    val state: SliderState
) : ValueProducer{
    override suspend fun collectFloat(
        calculator: DecayCalculator,
        f: Float,
    ): Float {
        val unlockedValue = source.collect(calculator, f) { remaining ->
            state.updateTarget(calculator, remaining)
        }

        // A magnitude strictly between zero and 0.001, such as 0.0005, counts as finished: any
        // active drag is cancelled and the state settles at the current index with zero offset.
        if (state.offsetFraction() != 0f && abs(state.offsetFraction()) < 0.001) {
            val k = state.currentIndex()

            if (state.dragState.isDragging()) {
                state.scopeHolder.value.scope.launch {
                    state.cancelDrag()
                }
            }
            state.settle(0f, k, false)
        } else {
            state.offsetFraction()
        }

        return unlockedValue
    }
}
