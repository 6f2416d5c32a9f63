/*
 * Implements a FlowCollector whose emit behaviour is picked by a kind byte, with receiver, source
 * and action reinterpreted by each kind. Kinds 0, 2 and 3 keep state between emissions in a
 * CacheEntry's value. Kind 1 writes a Boolean into a ScopedMutableState. Kind 4 and the default
 * ignore the emitted value and run a database call for each emission, passing its result
 * downstream.
 */
package unnamed

import androidx.sqlite.SQLiteConnection as SqlConnection

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class FlowEmitDispatcher(
    val receiver: Any,
    val source: Any,
    val action: Any,
    val kind: Byte
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0.toByte() -> {
                val entry = receiver as CacheEntry
                val scope = source as CoroutineScope
                // The previous job is cancelled and joined before the next one starts, so at most
                // one block runs per entry and each new value replaces unfinished work.
                val existing = entry.value as Job?
                if (existing != null) {
                    existing.cancel(FlowEmitCancellation())
                    existing.join()
                }
                // UNDISPATCHED starts the block at once in the caller's thread, running until its
                // first suspension.
                entry.value = scope.launch(start = CoroutineStart.UNDISPATCHED) {
                    @Suppress("UNCHECKED_CAST")
                    val block = action as suspend (Any?) -> Unit
                    block(value)
                }
            }
            1.toByte() -> {
                val message = value as Boolean
                val transition = source as AnimationTransition
                (receiver as ScopedMutableState).value =
                    if (message) {
                        @Suppress("UNCHECKED_CAST")
                        val predicate = (action as dmc).value as (Any?, Any?) -> Boolean
                        predicate(
                            transition.target.getDefaultValue(),
                            transition.targetValue.value
                        )
                    } else {
                        false
                    }
            }
            2.toByte() -> {
                val entry = receiver as CacheEntry
                val aggregatorFn = source as TriFunction
                // The first value passes through unchanged, and later ones are folded in; with
                // addition, inputs 1, 2, 3 emit 1, 3, 6.
                val currentValue = if (entry.value === Sentinels.NO_VALUE) {
                    value
                } else {
                    aggregatorFn.invoke(entry.value, value)
                }
                entry.value = currentValue
                @Suppress("UNCHECKED_CAST")
                val collector = action as FlowCollector<Any?>
                collector.emit(entry.value)
            }
            3.toByte() -> {
                val entry = receiver as CacheEntry
                val aggregatorFn = source as ReducerFunction
                // Unlike kind 2, the reducer runs even on the first value, so entry.value must
                // already hold the starting accumulator.
                entry.value = aggregatorFn.invoke(entry.value, value)
                @Suppress("UNCHECKED_CAST")
                val collector = action as FlowCollector<Any?>
                collector.emit(entry.value)
            }
            4.toByte() -> {
                @Suppress("UNCHECKED_CAST")
                val flowCollector = receiver as FlowCollector<Any?>
                // Each emission triggers a fresh call with flags true and false, and its result is
                // emitted.
                val database = source as w5g
                @Suppress("UNCHECKED_CAST")
                val callable = action as suspend (SqlConnection) -> Any?
                flowCollector.emit(x8p.d(database, true, false, callable))
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val flowCollector = receiver as FlowCollector<Any?>
                val database = source as x5g
                val callable = action as ConnectionBlock
                flowCollector.emit(DatabaseHandle.execute(database, true, false, callable))
            }
        }
    }
}
