package unnamed

import kotlin.math.max
import kotlin.math.min

/**
 * Atualiza o gráfico com um valor em tempo real.
 *
 * @param valueText  Valor atual em texto; é convertido para número antes do uso.
 * @param viewModel  Backing data store for items and indicator state.
 * @param entries    Raw entries turned into chart points; entries that fail to parse are skipped.
 * @param unitText   Interval of a point (e.g. "5m"); the unit is m, h, d or w.
 */
class ChartUpdater(
    private val valueText: String?,
    private val viewModel: ListScrollState,
    private val entries: List<ValueEntry>,
    private val unitText: String
) {
    fun update() {
        val currentValue = valueText?.let { DecimalParser.parseDouble(it) }

        // An entry with any unparseable field is dropped whole, so points can be shorter than
        // entries.
        val points = entries.mapNotNull { entry ->
            val time = entry.timestamp
            val value = DecimalParser.parseDouble(entry.first) ?: return@mapNotNull null
            val maxValue = DecimalParser.parseDouble(entry.second) ?: return@mapNotNull null
            val minValue = DecimalParser.parseDouble(entry.third) ?: return@mapNotNull null
            val averageValue = DecimalParser.parseDouble(entry.fourth) ?: return@mapNotNull null
            ChartPoint(time = time, value = value, max = maxValue, min = minValue, average = averageValue)
        }.toMutableList()

        // Update the most recent point with the real-time value
        val last = points.lastOrNull()
        if (last != null && currentValue != null) {
            // Only while that point is still within its interval, parsed from unitText (e.g. "5m").
            val intervalMs = unitText
                .let { text ->
                    val amount = IntervalText.numberPart(text).toLongOrNull() ?: return@let null
                    // The unit letter is case-insensitive. An unknown unit or non-numeric amount
                    // yields null and skips the live update. For "5m": 5 × 60_000 = 300_000 ms.
                    val mult = when (IntervalText.unitChar(text).lowercaseChar()) {
                        'm' -> 60_000L
                        'h' -> 3_600_000L
                        'd' -> 86_400_000L
                        'w' -> 7 * 86_400_000L
                        else -> null
                    } ?: return@let null
                    amount * mult
                }
            if (intervalMs != null) {
                val entryTime = last.time
                // Values below 10^12 are taken as seconds, e.g. 1_700_000_000 becomes
                // 1_700_000_000_000 ms.
                val entryMs = if (entryTime < 1_000_000_000_000L) entryTime * 1000L else entryTime
                if (System.currentTimeMillis() < entryMs + intervalMs) {
                    // Still within the same interval — replace the last point
                    val updated = ChartPoint(
                        time = last.time,
                        value = last.value,
                        max = max(last.max, currentValue),
                        min = min(last.min, currentValue),
                        average = currentValue
                    )
                    points.removeAt(points.lastIndex)
                    points.add(updated)
                }
            }
        }

        val indicatorState = viewModel.indicatorState
        val targetItemSize = viewModel.itemSizeState
        val current = viewModel.getItems()
        // Captured before items are replaced, so the selection can follow the same timestamp
        // afterwards.
        val currentSelectedTime = viewModel.selectedIndex.value?.let { idx -> current.getOrNull(idx.toInt())?.time }

        viewModel.items.value = points
        // Item size stays within [10, indicator height].
        targetItemSize.value = RangeMath.clamp(targetItemSize.value, 10f, viewModel.getIndicatorHeight())

        val targetIndicator = when {
            viewModel.autoScroll || current.isEmpty() -> viewModel.getMaxOffset()
            else -> {
                val lastBetween = current.last().time
                // delta is how far the old last point moved. If it sat at index 49 and is now at
                // 51, the indicator shifts by 2.
                val oldLastIdx = points.indexOfLast { it.time == lastBetween }
                val delta = if (oldLastIdx >= 0) oldLastIdx - (current.size - 1) else 0
                val rangeStart = targetItemSize.value
                val rangeEnd = viewModel.getMaxOffset()
                // The lower bound uses min(rangeStart, rangeEnd) so the clamp range is never
                // inverted.
                RangeMath.clamp(indicatorState.value + delta, min(rangeStart, rangeEnd), rangeEnd)
            }
        }
        indicatorState.value = targetIndicator

        if (currentSelectedTime != null) {
            val newSel = points.indexOfFirst { it.time == currentSelectedTime }
            // The selection is cleared when its timestamp no longer exists.
            viewModel.setSelectedIndex(newSel.takeIf { it >= 0 })
        } else {
            viewModel.setSelectedIndex(null)
        }
    }
}
