/*
 * Compose-observable scroll state for a list, measured in item units. scrollOffset is clamped
 * between itemSize (capped at maxOffset) and the item count plus 0.3, and visibleRange, dragBy and
 * updateSelectedIndex all derive positions from it. Drags are scaled by itemSize over scale, and
 * autoScroll switches back on near the end. scrollJob holds a running job that stopScrolling
 * cancels.
 */
package unnamed

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.Job

class ListScrollState {

    var items by mutableStateOf(emptyList<Item>())
        private set

    val itemSize = mutableFloatStateOf(30f)

    val scrollOffset = mutableFloatStateOf(0f)

    val selectedIndex = mutableStateOf<Int?>(null)

    val scrolling = mutableStateOf(false)

    val maxOffset: Float
        get() = items.size + 0.3f

    var scrollJob: Job? = null

    var autoScroll = true

    var scale = 1f

    var wasDragging = false

    val indicatorHeight: Float
        get() = max(
            10f,
            min(
                200f,
                items.size.toFloat(),
            )
        )

    val visibleRange: IntRange
        get() {
            if (items.isEmpty()) return IntRange.EMPTY
            // Example: offset 40, itemSize 30 and 20 items give floor(10)=10 to ceil(40)-1=39,
            // which is capped at 19, so the range is 10..19.
            val minPosition = floor(scrollOffset.floatValue - itemSize.floatValue).toInt().coerceAtLeast(0)
            val maxPosition = ceil(scrollOffset.floatValue).toInt() - 1
            return minPosition..maxPosition.coerceAtMost(items.lastIndex)
        }

    fun dragBy(dragAmount: Float): Boolean {
        // Equals dragAmount·itemSize/scale; for example, a drag of 60 at scale 600 with itemSize
        // 30 moves the offset by 3 item units.
        val progressHeight = dragAmount / (scale / itemSize.floatValue)
        val cV = (scrollOffset.floatValue - progressHeight).coerceIn(
            itemSize.floatValue.coerceAtMost(maxOffset),
            maxOffset
        )
        val result = cV != scrollOffset.floatValue
        scrollOffset.floatValue = cV
        // autoScroll stays on only while the offset is within 0.5 of maxOffset.
        autoScroll = scrollOffset.floatValue >= (maxOffset - 0.5f)
        return result
    }

    fun updateSelectedIndex(paddingBottom: Float): Boolean {
        val index = if (items.isEmpty()) {
            null
        } else {
            // With scale 600, paddingBottom 60 and itemSize 30, pV is 27, so an offset of 40
            // selects index floor(13)=13.
            val pV = (scale - paddingBottom) / (scale / itemSize.floatValue)
            (floor(scrollOffset.floatValue - pV).toInt())
                .coerceIn(0, items.lastIndex)
        }
        // Returning false without writing the state skips a needless state change.
        if (index == selectedIndex.value) {
            return false
        }
        setSelectedIndex(index)
        return true
    }

    fun setScrolling(value: Boolean) {
        scrolling.value = value
    }

    fun setSelectedIndex(index: Int?) {
        selectedIndex.value = index
    }

    fun stopScrolling() {
        scrollJob?.cancel()
        scrollJob = null
        setScrolling(false)
    }
}
