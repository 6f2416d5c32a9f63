/*
 * Prunes a hash cache whose control array packs eight one-byte slot states into each Long. The
 * scan walks the words in order and reads each word's bytes from low to high. When it deletes a
 * slot, it rewrites both that slot's control byte and its mirrored copy.
 */
package unnamed

class StaleEntryCleaner(
    private val repository: AnimationTransition,
    private val settings: AlertViewModel,
    private val item: Key2,
    private val cache: HashCache,
    private val itemsFlow: AnimatedFloat,
    private val eventBus: EventBus
) {

    // Drops the listed items from the bus and removes cache entries whose key differs from the current target.
    fun clean() {
        // Nothing happens unless the current value has reached the target value and either nothing
        // is selected or the target is this item.
        if (repository.target.currentValue() == repository.targetValue.value
            && (settings.store.selected() == null
                    || repository.targetValue.value == item)
        ) {
            for (child in itemsFlow.value) {
                eventBus.bus().remove(child)
            }
            val cache = this.cache
            var i = 0
            val c = cache.ctrl
            val length = c.size - 2
            // With fewer than two control words, length is negative and no slot is scanned.
            if (length >= 0) {
                while (true) {
                    var extended = c[i].toLong()
                    if ((extended.inv() shl 7) and extended and -9187201950435737472L != -9187201950435737472L) {
                        // The last word scans seven bytes: with i equal to length, the inverted
                        // zero shifts down to 1, giving 7, while earlier words give 8.
                        val count = 8 - ((i - length).inv() ushr 31)
                        for (j in 0..<count) {
                            // A low byte under 128 marks an occupied slot, and its slot index is
                            // the word number times eight plus the byte position.
                            if (extended and 255L < 128L) {
                                val indexBase = (i shl 3) + j
                                val key = cache.keys[indexBase]
                                if (key != (repository.targetValue.value as Key2).key) {
                                    cache.size--
                                    // Mark the slot as deleted, including its mirrored control byte.
                                    val metadata = cache.ctrl
                                    val capacity = cache.capacity
                                    val slot = indexBase shr 3
                                    val shift = (indexBase and 7) shl 3
                                    metadata[slot] = metadata[slot] and (255L shl shift).inv() or (254L shl shift)
                                    metadata[((indexBase - 7) and capacity) + (capacity and 7) shr 3] = metadata[slot]
                                    cache.keys[indexBase] = null
                                }
                            }
                            extended = extended shr 8
                        }
                        // A count of seven means the final word has just been scanned, so the loop
                        // ends.
                        if (count != 8) {
                            break
                        }
                    }
                    if (i == length) {
                        return
                    } else {
                        i++
                    }
                }
            }
        }
    }
}
