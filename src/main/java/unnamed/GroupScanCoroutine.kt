/*
 * Sequence-builder body that scans a slot table's metadata words and yields the content of each
 * occupied slot in slot order. The kind byte picks both owner and output: 0 yields map entries
 * wrapped as ReadOnlyEntry, 1 map keys, 2 set elements, and any other value yields the values of
 * the wrapper's backing SlotMap.
 */
package unnamed

class GroupScanCoroutine(
    private val owner: Any,
    private val kind: Byte,
) : suspend (ViewCollector) -> Unit {
    override suspend fun invoke(receiver: ViewCollector) {
        // The scan covers every group but the trailing metadata word; the last group has seven slots.
        when (kind.toInt()) {
            0 -> {
                val map = owner as SlotMapWrapper
                val g = map.map
                // Slot i is byte i and 7 of word i shr 3; for i = 10 that is word 1, bits 16 to
                // 23.
                val slots = g.metadata
                // Each Long holds eight slots, so metadata of size 3 gives indices 0 through 14.
                for (i in 0..<(slots.size - 1) * 8 - 1) {
                    if (isFull(slots, i)) {
                        val key = map.map.keys[i]
                        val value = map.map.values[i]
                        receiver.yieldValue(ReadOnlyEntry(key, value, 1.toByte()))
                    }
                }
            }
            1 -> {
                val g = (owner as SlotMapWrapper).map
                val keys = g.keys
                val slots = g.metadata
                for (i in 0..<(slots.size - 1) * 8 - 1) {
                    if (isFull(slots, i)) {
                        receiver.yieldValue(keys[i])
                    }
                }
            }
            2 -> {
                val g = (owner as SlotSetWrapper).set
                val elements = g.elements
                val slots = g.metadata
                for (i in 0..<(slots.size - 1) * 8 - 1) {
                    if (isFull(slots, i)) {
                        receiver.yieldValue(elements[i])
                    }
                }
            }
            else -> {
                // The backing object is cast to SlotMap, so it must be one.
                val g = (owner as SlotValuesWrapper).backing as SlotMap
                val values = g.values
                val slots = g.metadata
                for (i in 0..<(slots.size - 1) * 8 - 1) {
                    if (isFull(slots, i)) {
                        receiver.yieldValue(values[i])
                    }
                }
            }
        }
    }

    // A slot is in use when the high bit of its metadata byte is clear.
    private fun isFull(c: LongArray, i: Int): Boolean =
        (((c[i shr 3] shr ((i and 7) shl 3)) and 0xFFL) < 128L)
}
