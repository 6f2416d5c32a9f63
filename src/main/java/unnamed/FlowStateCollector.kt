/*
 * Routes each emitted value by the mode byte and reads the four untyped fields as different types
 * in each mode. Mode 0 takes a boolean and enables or disables playback on a controller. Mode 1
 * keeps press, focus and hover counts in three holders and copies the resulting flags onto a node,
 * redrawing only when a flag flips. Any other mode compares an int array with the one stored in a
 * cache entry and forwards the changed keys to another collector.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

public class FlowStateCollector(
    @JvmField val state: Any?,
    @JvmField val target: Any?,
    @JvmField val keys: Any?,
    @JvmField val values: Any?,
    @JvmField val mode: Byte,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (this.mode.toInt()) {
            0 -> {
                val composed = value as Boolean
                val shiftedIndex = (this.state as PlaybackController)
                val current = (this.keys as PlaybackOptions)
                // Playback is enabled only when the value is true and the controller is dragging;
                // a false value or a controller that is not dragging both lead to disable.
                if (composed && shiftedIndex.dragging) {
                    PlaybackHelper.enable(
                        this.target as PlaybackHost,
                        shiftedIndex,
                        current.params(),
                        this.values as PlaybackSource,
                        current.level
                    )
                } else {
                    PlaybackHelper.disable(shiftedIndex)
                }
            }

            1 -> {
                val risk = value as UiInteraction
                val tip = this.keys as CountHolder
                val tag = this.target as CountHolder
                val topic = this.state as CountHolder
                // PressEnd and PressCancel both close a press. Any other interaction leaves all
                // counts unchanged but still runs the flag check below.
                when (risk) {
                    is PressStart -> topic.count++
                    is PressEnd -> topic.count--
                    is PressCancel -> topic.count--
                    is FocusGained -> tag.count++
                    is FocusLost -> tag.count--
                    is HoverEnter -> tip.count++
                    is HoverExit -> tip.count--
                    else -> {}
                }
                // Each flag is true while its count is above zero. For example, two PressStart
                // events followed by one PressEnd leave the count at 1, so pressed stays true.
                val bl = topic.count > 0
                val a = tag.count > 0
                val b = tip.count > 0
                val row = this.values as IndicationNode
                var changed = false
                if (row.pressed != bl) {
                    row.pressed = bl
                    changed = true
                }
                if (row.focused != a) {
                    row.focused = a
                    changed = true
                }
                if (row.hovered != b) {
                    row.hovered = b
                    changed = true
                }
                // Several flags can flip from one event, but invalidation happens at most once per
                // event.
                if (changed) {
                    DrawInvalidator.invalidate(row)
                }
            }

            else -> {
                this.collectChangedKeys(value as IntArray)
            }
        }
    }

    // Emits all keys on the first call, afterwards only the keys whose tracked value differs from the previous array.
    suspend fun collectChangedKeys(changed: IntArray) {
        val keys = this.keys as Array<String>
        val indices = this.values as IntArray
        val flowCollector = this.target as FlowCollector<Any?>
        val entry = this.state as CacheEntry
        val old = entry.value
        if (old == null) {
            flowCollector.emit(keys.toSet())
        } else {
            val result = mutableListOf< String >()
            var index = 0
            for (key in keys) {
                // The keys and indices arrays are read in step, so indices must be at least as
                // long as keys, and each index must be valid in both the stored array and the new
                // one.
                val targetIndex = indices[index++]
                if ((checkNotNull(entry.value) as IntArray)[targetIndex] != changed[targetIndex]) {
                    result.add(key)
                }
            }
            // If nothing differs, nothing is emitted.
            if (result.isNotEmpty()) {
                flowCollector.emit(result.toSet())
            }
        }
        // The new array is stored after emitting, so the next call compares against it. For
        // example, with stored [1,2], new [1,5], keys ["a","b"] and indices [0,1], only {"b"} is
        // emitted.
        entry.value = changed
    }
}
