/*
 * Maps object keys to int values in one open-addressed table. A LongArray packs one metadata byte
 * per slot, eight to a long, next to keys and values arrays indexed by slot. findIndex and
 * findOrInsert mix the key's hash, start probing at the hash shifted right by 7, and test eight
 * metadata bytes per step with word-wide bit tricks against a 7-bit tag, comparing keys only when
 * a tag matches. findOrInsert claims a slot and may first rebuild the table, either in place or
 * into larger arrays; put then writes the key and value into that slot. remove leaves a deleted
 * marker so probe chains stay unbroken.
 */
package unnamed

import java.util.Arrays

/**
 * Open-addressing hash map from object keys to int values.
 *
 * Every slot has one metadata byte: 0x80 marks an empty slot, 0xFE a deleted one and a value
 * below 0x80 holds the low 7 bits of the hash of the key stored in that slot.
 */
class ObjectIntHashMap(capacity: Int = 6) {
    /**
     * keys[i] and values[i] mean something only while metadata byte i is below 0x80.
     */
    private var keys = arrayOfNulls<Any>(0)
    private var values = IntArray(0)

    /**
     * Serves as both the slot count (keys and values have this length) and the probe mask. The
     * mask can yield the index capacityMask itself, but that byte holds the 0xFF sentinel, which
     * neither the tag match nor the empty/deleted tests accept, so it is never used as a slot.
     */
    private var capacityMask = 0

    var size = 0
    /**
     * Empty slots left before findOrInsert must rebuild; filling a deleted slot does not use any
     * of it.
     */
    private var growthLeft = 0
    /**
     * Holds one long beyond the slot and sentinel bytes; that trailing long copies the first
     * group, so an 8-byte window that starts near the end wraps to slot 0.
     */
    private var metadata: LongArray = EmptyMetadata

    init {
        require(capacity >= 0) { "Capacity must be a positive value." }
        allocateEmptyMetadata(unloadedCapacity(capacity))
    }

    /**
     * Removes all keys and values from this map, keeping its current capacity.
     */
    fun clear() {
        size = 0
        if (metadata !== EmptyMetadata) {
            // Set all the bytes to 0x80 == Empty
            metadata.fill(-0x7f7f7f7f7f7f7f80L)
            // Mark the sentinel byte that follows the last slot
            val sentinel = 0xFFL shl ((capacityMask and 0x7) shl 3)
            metadata[capacityMask shr 3] = (metadata[capacityMask shr 3] and sentinel.inv()) or sentinel
        }
        // values are not reset; they are only read for slots whose metadata marks them used.
        keys.fill(null, 0, capacityMask)

        // size is 0 here, so the full budget returns, including slots that deleted markers had
        // used up.
        growthLeft = loadedCapacity(capacityMask) - size
    }

    /**
     * Returns the first empty or deleted slot on the probe sequence that starts at [hash].
     */
    fun firstEmpty(hash: Int): Int {
        // Reads the current metadata and capacityMask, so during a grow it searches the new table.
        var h1 = hash and capacityMask
        var probeOffset = 0
        do {
            val group = h1 shr 3
            val shift = (h1 and 0x7) shl 3
            // Gathers the 8 bytes that start at slot h1, taking the upper part from the next long.
            // When shift is 0 the mask -shift shr 63 is 0 and drops that term, since shl 64 on the
            // JVM would not shift at all.
            val metadataRange = (metadata[group] ushr shift) or
                ((metadata[group + 1] shl (64 - shift)) and (-shift.toLong() shr 63))
            // Sets bit 7 of each byte that is 0x80 or 0xFE (bit 7 set, bit 0 clear); full bytes
            // (bit 7 clear) and the 0xFF sentinel (bit 0 set) give nothing.
            val matches = metadataRange and (metadataRange.inv() shl 7) and -0x7f7f7f7f7f7f7f80L
            if (matches != 0L) {
                // Trailing zero bits divided by 8 give the byte offset of the lowest match, e.g.
                // bit 23 gives offset 2 and slot h1 + 2.
                return (h1 + (matches.countTrailingZeroBits() shr 3)) and capacityMask
            }
            probeOffset += 8
            // Steps grow by 8 each round (8, 16, 24, ...), wrapping through the mask.
            h1 = (h1 + probeOffset) and capacityMask
        } while (true)
    }

    /**
     * Returns the slot holding [key], or the inverted index of the slot claimed for it when absent.
     */
    fun findOrInsert(key: Any?): Int {
        val hash = key.hashCode()
        // A null key hashes to 0 through Kotlin's Any?.hashCode(). High bits are folded into low
        // bits, multiplied by a fixed odd constant and folded again, so the probe start and the
        // tag both depend on the whole hashCode.
        val scrambled = (hash xor (hash ushr 16)) * -862048943
        val h = scrambled xor (scrambled ushr 16)
        // hash1 picks where probing starts; hash2 is the tag stored in metadata, always below
        // 0x80, so it never equals the empty, deleted or sentinel markers.
        val hash1 = h ushr 7
        val hash2 = h and 0x7F
        var index = hash1 and capacityMask
        var probeOffset = 0
        do {
            val group = index shr 3
            val shift = (index and 0x7) shl 3
            val metadataRange = (metadata[group] ushr shift) or
                ((metadata[group + 1] shl (64 - shift)) and (-shift.toLong() shr 63))
            // XOR turns bytes equal to the tag into 0x00, and the subtract-and-mask step sets bit
            // 7 of those zero bytes. A borrow can also flag a neighbouring byte, which is why each
            // hit is confirmed by comparing keys.
            val tagged = metadataRange xor (hash2.toLong() * 0x0101010101010101L)
            var match = (tagged - 0x0101010101010101L) and tagged.inv() and -0x7f7f7f7f7f7f7f80L
            while (match != 0L) {
                val bitIndex = (match.countTrailingZeroBits() shr 3)
                val i = (index + bitIndex) and capacityMask
                // Kotlin == calls equals and matches a null key only to null.
                if (keys[i] == key) {
                    return i
                }
                match = match and (match - 1) // clear lowest bit
            }
            // An empty slot in this group means the key is not in the map
            if ((metadataRange and (metadataRange.inv() shl 6) and -0x7f7f7f7f7f7f7f80L) != 0L) {
                break
            }
            probeOffset += 8
            index = (index + probeOffset) and capacityMask
        } while (true)

        // firstEmpty may return a deleted slot earlier on the chain than the empty one that ended
        // the search, so deleted slots get reused.
        var i = firstEmpty(hash1)
        // No room left and the slot is not a reusable deleted one
        if (growthLeft == 0 && ((metadata[i shr 3] shr ((i and 0x7) shl 3)) and 0xFFL) != 0xFEL) {
            // rehash
            rehash@ do {
                val capacity = capacityMask
                // Rebuilds in place only when capacityMask exceeds 8 and size * 32 <= capacityMask
                // * 25 (about 78% full). For mask 15, size 11 passes (352 <= 375) but 12 does not
                // (384 > 375) and the arrays grow instead.
                if (capacity > 8 && (size.toLong() shl 5).toULong() <= (capacity * 25L).toULong()) {
                    // inline rehash
                    // 1) Mark all deleted slots as empty
                    // 2) Mark all used slots as deleted
                    // 3) Move every entry to its place on its probe sequence
                    val oldMetadata = metadata
                    val oldCapacity = capacityMask
                    val oldObjects = keys
                    val oldValues = values

                    // Covers the slot and sentinel bytes, e.g. mask 15 gives 2 longs; the trailing
                    // copy long is refreshed separately.
                    val groupCount = (oldCapacity + 0x7) shr 3
                    for (i1 in 0 until groupCount) {
                        // Per byte, ctrl is 0x80 for empty, deleted or sentinel and 0x00 for full.
                        // ~ctrl + (ctrl >>> 7) gives 0x7F + 0x01 = 0x80 or 0xFF + 0 = 0xFF with no
                        // carry between bytes, and masking with 0xFE in each byte leaves 0x80
                        // (empty) and 0xFE (deleted).
                        val ctrl = oldMetadata[i1] and -0x7f7f7f7f7f7f7f80L
                        oldMetadata[i1] = (ctrl.inv() + (ctrl ushr 7)) and -0x101010101010102L
                    }

                    val lastIndex = oldMetadata.lastIndex
                    // The step above turned the sentinel into 0x80; this puts 0xFF back into byte
                    // 7 of the next-to-last long, where the sentinel sits.
                    oldMetadata[lastIndex - 1] = (oldMetadata[lastIndex - 1] and 0xFFFFFFFFFFFFFFL) or -0x100000000000000L
                    // The trailing long is refreshed from the converted first group.
                    oldMetadata[lastIndex] = oldMetadata[0]

                    var i1 = 0
                    // A slot still marked 0xFE holds a live entry that has not been placed yet;
                    // placed entries carry their tag and are skipped.
                    while (i1 != oldCapacity) {
                        val groupIndex = i1 shr 3
                        val shift = (i1 and 0x7) shl 3
                        val metadataByte = (oldMetadata[groupIndex] shr shift) and 0xFFL
                        if (metadataByte != 0x80L && metadataByte == 0xFEL) {
                            val currentKey = oldObjects[i1]
                            val keyHash = currentKey.hashCode()
                            val keyScrambled = (keyHash xor (keyHash ushr 16)) * -862048943
                            val keyH = keyScrambled xor (keyScrambled ushr 16)
                            val probeStart = keyH ushr 7

                            // Searches the half-rebuilt table: placed entries block their slots,
                            // so newIndex is either empty or another entry still marked 0xFE.
                            val newIndex = firstEmpty(probeStart)
                            val probeIndex1 = probeStart and oldCapacity
                            // Distances are counted in 8-slot groups from the probe start; e.g.
                            // start 3, newIndex 5 and i1 10 give 2 / 8 = 0 and 7 / 8 = 0, so the
                            // entry stays where it is.
                            val distanceNewIndex = ((newIndex - probeIndex1) and oldCapacity) / 8
                            val distanceOldIndex = ((i1 - probeIndex1) and oldCapacity) / 8
                            if (distanceNewIndex == distanceOldIndex) {
                                // The entry already sits in the group it would be probed into: mark it used again
                                oldMetadata[groupIndex] = (oldMetadata[groupIndex] and
                                    (0xFFL shl shift).inv()) or
                                    ((keyH and 0x7F).toLong() shl shift)
                                // keep the cloned group in sync
                                oldMetadata[oldMetadata.size - 1] =
                                    (oldMetadata[0] and 0xFFFFFFFFFFFFFFL) or
                                        (-0x1L shl 63)
                                i1++
                                continue
                            }
                            val destGroup = newIndex shr 3
                            val destValue = oldMetadata[destGroup]
                            val destShift = (newIndex and 0x7) shl 3
                            if (((destValue shr destShift) and 0xFFL) == 0x80L) {
                                // Move the entry into the empty slot
                                oldMetadata[destGroup] =
                                    (destValue and (0xFFL shl destShift).inv()) or
                                        ((keyH and 0x7F).toLong() shl destShift)
                                oldMetadata[groupIndex] =
                                    (oldMetadata[groupIndex] and (0xFFL shl shift).inv()) or
                                        (0x80L shl shift)
                                oldObjects[newIndex] = oldObjects[i1]
                                oldObjects[i1] = null
                                oldValues[newIndex] = oldValues[i1]
                                oldValues[i1] = 0
                            } else {
                                oldMetadata[destGroup] =
                                    (destValue and (0xFFL shl destShift).inv()) or
                                        ((keyH and 0x7F).toLong() shl destShift)
                                // Swap with the entry waiting there and process this slot again

                                val tempKey = oldObjects[newIndex]
                                oldObjects[newIndex] = oldObjects[i1]
                                oldObjects[i1] = tempKey

                                val tempValue = oldValues[newIndex]
                                oldValues[newIndex] = oldValues[i1]
                                oldValues[i1] = tempValue
                                // The entry swapped in is now at i1; this decrement cancels the
                                // increment below, so that slot is handled next.
                                i1--
                            }
                            // Copies bytes 0 to 6 of the first long into the trailing long and
                            // writes 0x80 into its top byte, so wrapped reads see the new tags.
                            oldMetadata[oldMetadata.size - 1] =
                                (oldMetadata[0] and 0xFFFFFFFFFFFFFFL) or
                                    (-0x1L shl 63)
                        }
                        i1++
                    }

                    // No deleted markers remain, so the budget is the loaded capacity minus the
                    // live entries.
                    growthLeft = loadedCapacity(capacityMask) - size
                    break@rehash
                }
                // Grow the storage and reinsert every used slot
                val newDesiredCapacity = nextCapacity(capacityMask)
                val oldMetadata = metadata
                val oldObjects = keys
                val oldValues = values
                val oldCapacity = capacityMask

                // Replaces metadata, keys, values and capacityMask. growthLeft becomes the new
                // loaded capacity minus size, which already counts the entries about to be copied,
                // so the loop below does not decrement it.
                allocateEmptyMetadata(newDesiredCapacity)

                val newMetadata = metadata
                val newKeys = keys
                val newValues = values
                val newCapacity = capacityMask

                for (i1 in 0 until oldCapacity) {
                    // Only full slots (byte below 0x80) are copied; deleted ones are dropped.
                    if (((oldMetadata[i1 shr 3] shr ((i1 and 0x7) shl 3)) and 0xFFL) < 0x80L) {
                        val oldKey = oldObjects[i1]
                        val keyHash = oldKey.hashCode()
                        val keyScrambled = (keyHash xor (keyHash ushr 16)) * -862048943
                        val keyH = keyScrambled xor (keyScrambled ushr 16)
                        // The old metadata keeps only 7 bits, so the probe start and tag are
                        // computed again from the key's hash.
                        val newIndex = firstEmpty(keyH ushr 7)
                        val group = newIndex shr 3
                        val shift = (newIndex and 0x7) shl 3
                        val groupValue = (newMetadata[group] and (0xFFL shl shift).inv()) or
                            ((keyH and 0x7F).toLong() shl shift)
                        newMetadata[group] = groupValue
                        // keep the cloned group in sync
                        newMetadata[(((newIndex - 7) and newCapacity) + (newCapacity and 0x7)) shr 3] = groupValue
                        newKeys[newIndex] = oldKey
                        newValues[newIndex] = oldValues[i1]
                    }
                }
            } while (false)

            // Need to recalculate since we rehashed
            i = firstEmpty(hash1)
        }
        // size counts the claimed slot even though put writes the key afterwards.
        size++

        val metadata = this.metadata
        val groupIndex = i shr 3
        val oldGroup = metadata[groupIndex]
        val bitIndex = ((i and 0x7) shl 3)
        // Only filling an empty slot uses up growth; reusing a deleted one does not.
        growthLeft -= ((oldGroup shr bitIndex) and 0xFFL).let {
            if (it == 0x80L) 1 else 0
        }
        val capacity = capacityMask
        val byteValue = (oldGroup and (0xFFL shl bitIndex).inv()) or (hash2.toLong() shl bitIndex)
        metadata[groupIndex] = byteValue
        // For slots 0 to 6 this is the trailing copy long, otherwise the slot's own long. With
        // mask 15, slot 0 gives ((-7 and 15) + 7) >> 3 = 16 >> 3 = 2, and slot 9 gives (2 + 7) >>
        // 3 = 1.
        metadata[(((i - 7) and capacity) + (capacity and 0x7)) shr 3] = byteValue
        // The inverted index marks a new slot: slot 5 returns -6, and put turns it back with
        // inv().
        return i.inv()
    }

    /**
     * Allocates metadata and key/value arrays for the given capacity.
     */
    fun allocateEmptyMetadata(initialCapacity: Int) {
        // Any request above 0 gets at least 7 slots, and the result is both the slot count and the
        // mask.
        val count = if (initialCapacity > 0) maxOf(0x7, normalizeCapacity(initialCapacity)) else 0
        capacityMask = count

        val metadataLongs: LongArray
        if (count == 0) {
            metadataLongs = EmptyMetadata
        } else {
            // One byte per slot plus a cloned group, rounded up to whole longs
            val groupCount = ((count + 15) and (0x7).inv()) shr 3
            metadataLongs = LongArray(groupCount)
            Arrays.fill(metadataLongs, 0, groupCount, -0x7f7f7f7f7f7f7f80L)
        }
        metadata = metadataLongs
        // Mark the sentinel byte that follows the last slot
        val sentinel = 0xFFL shl ((count and 0x7) shl 3)
        // For count 7 this sets byte 7 of long 0; for count 15, byte 7 of long 1.
        metadataLongs[count shr 3] = (metadataLongs[count shr 3] and sentinel.inv()) or sentinel
        // Subtracting size lets the grow path call this while entries are already counted.
        growthLeft = loadedCapacity(capacityMask) - size
        keys = arrayOfNulls<Any>(count)
        values = IntArray(count)
    }

    /**
     * Returns the index of [key] or -1 if not found.
     */
    fun findIndex(key: Any?): Int {
        // Same mixing as findOrInsert; here hash1 is the mixed hash, hash3 the tag and hash2 the
        // probe position.
        val hash = key.hashCode()
        val h = (hash xor (hash ushr 16)) * -862048943
        val hash1 = h xor (h ushr 16)
        val hash3 = hash1 and 0x7F
        var hash2 = hash1 ushr 7

        var probeOffset = 0
        do {
            // The mask is applied at the start of each round, so hash2 may exceed capacityMask
            // between rounds.
            val index = hash2 and capacityMask
            val group = index shr 3
            val shift = (index and 0x7) shl 3
            val metadataRange = (metadata[group] ushr shift) or
                ((metadata[group + 1] shl (64 - shift)) and (-shift.toLong() shr 63))
            val tagged = (hash3 * 0x0101010101010101L) xor metadataRange
            var match = (tagged - 0x0101010101010101L) and tagged.inv() and -0x7f7f7f7f7f7f7f80L
            while (match != 0L) {
                val bitIndex = (match.countTrailingZeroBits() shr 3)
                val i = (bitIndex + index) and capacityMask

                if (keys[i] == key) {
                    return i
                }
                match = match and (match - 1) // clear lowest bit
            }

            // an empty slot in this group ends the search
            val doneLoading = (metadataRange and (metadataRange.inv() shl 6) and -0x7f7f7f7f7f7f7f80L) != 0L
            if (doneLoading) {
                // Reaching an empty slot proves the key is absent.
                return -1
            }
            probeOffset += 8
            hash2 = index + probeOffset
        } while (true)
    }

    /**
     * Removes the entry stored in the slot at [index].
     */
    fun remove(index: Int) {
        // Expects a used slot index, such as findIndex returns. The value stays in place and
        // growthLeft is unchanged, since the slot does not become empty.
        keys[index] = null
        size--
        // Mark the slot as deleted (0xFE) in its group and in the cloned group
        val metadata = this.metadata
        val capacity = capacityMask
        // Marking the slot deleted rather than empty keeps later probes from stopping here and
        // missing keys placed beyond it.
        val tag = 0xFEL
        val byteValue = tag shl ((index and 0x7) shl 3)
        val oldByteValue = metadata[index shr 3]
        val newMetadataValue = ((oldByteValue) and (0xFFL shl ((index and 0x7) shl 3)).inv()) or byteValue
        // Below index 7 this is the trailing copy long; otherwise it equals index shr 3, and both
        // writes hit the same long.
        val mirrorMetaIndex = (((index - 7) and capacity) + (capacity and 0x7)) shr 3

        metadata[mirrorMetaIndex] = newMetadataValue
        metadata[index shr 3] = newMetadataValue
    }

    /**
     * Sets the value of [key] to [value].
     */
    fun put(value: Int, key: Any?) {
        // Both branches write key and value; for a key already present the stored key is replaced
        // by the argument, which equals it.
        val entry = findOrInsert(key)
        if (entry < 0) {
            val slot = entry.inv()
            keys[slot] = (key)
            values[slot] = value
            return
        }
        keys[entry] = (key)
        values[entry] = value
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ObjectIntHashMap) return false

        // Equal sizes, with every entry here found in other under the same value, make the maps
        // equal.
        if (other.size != size) return false
        // Visit every used slot, one group of 8 metadata bytes at a time
        val lastGroup = metadata.size - 2
        if (lastGroup >= 0) {
            var groupIndex = 0
            while (true) {
                var slot = metadata[groupIndex]
                // Skips a long whose bytes are all empty or deleted (each sets bit 7 in this
                // test); a long with a full or sentinel byte is scanned.
                if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                    // 8 for earlier groups and 7 for lastGroup: groupIndex - lastGroup = -1
                    // inverts to 0 and shifts to 0, while 0 inverts to -1 and shifts to 1. This
                    // leaves out the sentinel byte.
                    val bitCount = 8 - ((groupIndex - lastGroup).inv() ushr 31)
                    for (j in 0 until bitCount) {
                        if ((slot and 0xFFL) < 0x80L) {
                            val slotIndex = (groupIndex shl 3) + j
                            val key = keys[slotIndex]
                            val value = values[slotIndex]
                            // Uses other's own hashing and probing, so the two slot layouts need
                            // not match.
                            val index = other.findIndex(key)
                            if (index < 0 || value != other.values[index]) {
                                return false
                            }
                        }
                        slot = slot shr 8
                    }
                    // Only the last group scans 7 bytes, so this ends the walk.
                    if (bitCount != 8) {
                        return true
                    }
                }
                if (groupIndex == lastGroup) {
                    return true
                }
                groupIndex++
            }
        }

        return true
    }

    override fun hashCode(): Int {
        val lastGroup = metadata.size - 2
        if (lastGroup >= 0) {
            var groupIndex = 0
            var result = 0
            while (true) {
                var slot = metadata[groupIndex]
                if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                    val bitCount = 8 - ((groupIndex - lastGroup).inv() ushr 31)
                    for (j in 0 until bitCount) {
                        if ((slot and 0xFFL) < 0x80L) {
                            val slotIndex = (groupIndex shl 3) + j
                            val key = keys[slotIndex]
                            val value = values[slotIndex]
                            // The sum does not depend on slot order, so equal maps with different
                            // layouts hash alike; a null key adds 0.
                            result += key.hashCode() xor value.hashCode()
                        }
                        slot = slot shr 8
                    }
                    if (bitCount != 8) {
                        return result
                    }
                }
                if (groupIndex == lastGroup) {
                    return result
                }
                groupIndex++
            }
        }
        return 0
    }

    override fun toString(): String {
        if (size == 0) {
            return "{}"
        }
        val sb = StringBuilder("{")
        var index = 0
        val lastGroup = metadata.size - 2
        if (lastGroup >= 0) {
            var groupIndex = 0
            loop@ while (true) {
                var slot = metadata[groupIndex]
                if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                    val bitCount = 8 - ((groupIndex - lastGroup).inv() ushr 31)
                    for (j in 0 until bitCount) {
                        if ((slot and 0xFFL) < 0x80L) {
                            val slotIndex = (groupIndex shl 3) + j
                            var key: Any? = keys[slotIndex]
                            val value = values[slotIndex]
                            // A map that contains itself prints "(this)" instead of recursing into
                            // its own toString.
                            if (key === this) {
                                key = "(this)"
                            }
                            sb.append(key)
                            sb.append("=")
                            sb.append(value)
                            // index counts printed entries, so no separator follows the last one.
                            index++
                            if (index < size) {
                                sb.append(", ")
                            }
                        }
                        slot = slot shr 8
                    }
                    if (bitCount != 8) {
                        break@loop
                    }
                }
                if (groupIndex == lastGroup) {
                    break@loop
                }
                groupIndex++
            }
        }
        return sb.append('}').toString()
    }
}
