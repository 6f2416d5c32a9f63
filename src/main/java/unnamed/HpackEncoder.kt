/*
 * Encodes header lists into HPACK blocks written to out. Each header is matched first against
 * StaticTable, then against a dynamic table of recently sent headers, and is sent as an index, an
 * indexed name with a literal value, or a fully literal pair. Literals sent with incremental
 * indexing are then added to the dynamic table through insert, which evicts the oldest entries to
 * stay within maxTableSize bytes. Strings go through writeString, which uses the Huffman code only
 * when it is shorter, and every length or index goes through encodeInteger.
 */
package unnamed

import okio.Buffer
import okio.ByteString
import java.util.ArrayList

class HpackEncoder(val out: Buffer) {
    /**
     * Entries fill dynamicTable from the end backwards: the newest lives at headIndex + 1 and the
     * oldest at the last slot, so headIndex = size - 1 means empty.
     */
    var headIndex = 7

    var entryCount = 0

    /**
     * Sum of entry.size over all stored entries, kept at or below maxTableSize by insert.
     */
    var dynamicTableSize = 0

    val maxTableSize = 4096

    /**
     * Int.MAX_VALUE means no smaller size has to be announced before maxTableSize.
     */
    var minimumTableSize = Int.MAX_VALUE

    var dynamicTable = arrayOfNulls<HeaderEntry>(8)

    /**
     * When true, the next writeHeaders emits table size updates before any header.
     */
    var pendingSizeUpdate = false

    /**
     * Walks from the oldest slot towards the head, dropping entries until bytesToRecover bytes are
     * freed, then slides the survivors right by the dropped count j and nulls the freed slots.
     * Example: with 4000 bytes stored and a 200-byte entry coming in, insert asks for 104 bytes,
     * so old entries go until at least 104 are freed.
     */
    fun evict(bytesToRecover: Int) {
        var remaining = bytesToRecover
        if (bytesToRecover > 0) {
            var j = 0
            var h = dynamicTable.size - 1
            while (h >= headIndex && remaining > 0) {
                val entry = dynamicTable[h]!!
                remaining -= entry.size
                dynamicTableSize -= entry.size
                entryCount--
                j++

                --h
            }
            System.arraycopy(dynamicTable, headIndex + 1, dynamicTable, headIndex + 1 + j, entryCount)
            dynamicTable.fill(null, headIndex + 1, headIndex + 1 + j)
            headIndex += j
        }
    }

    fun insert(entry: HeaderEntry) {
        val entrySize = entry.size
        // An entry larger than the whole table empties it and is not stored; the array keeps its
        // length.
        if (entrySize > maxTableSize) {
            dynamicTable.fill(null)
            headIndex = dynamicTable.size - 1
            entryCount = 0
            dynamicTableSize = 0
            return
        }
        evict(dynamicTableSize + entrySize - maxTableSize)
        // When every slot is used the array doubles and the old entries are copied into the upper
        // half, keeping the oldest at the end; with 8 slots full, they move to 8..15 and headIndex
        // becomes 7.
        if (entryCount + 1 > dynamicTable.size) {
            val doubled = arrayOfNulls<HeaderEntry>(dynamicTable.size shl 1)
            System.arraycopy(dynamicTable, 0, doubled, dynamicTable.size, dynamicTable.size)
            headIndex = dynamicTable.size - 1
            dynamicTable = doubled
        }
        dynamicTable[headIndex--] = entry
        entryCount++
        dynamicTableSize += entrySize
    }

    fun writeHeaders(headerBlock: ArrayList<HeaderEntry>) {
        if (pendingSizeUpdate) {
            if (minimumTableSize < maxTableSize) {
                // Size updates use the 001 pattern with a 5-bit prefix; a smaller announced size
                // goes first, then the current maxTableSize.
                encodeInteger(minimumTableSize, 31, 32)
            }
            pendingSizeUpdate = false
            minimumTableSize = Int.MAX_VALUE
            encodeInteger(maxTableSize, 31, 32)
        }
        var l = headerBlock.size
        for (m in 0 until l) {
            val header = headerBlock[m]
            val lowercaseName = header.name.toAsciiLowercase()
            val value = header.value
            var namesAndValuesIndex = -1
            var headerNameIndex = -1
            // The static index is 1-based, hence the + 1 on the 0-based position from indexByName.
            val namesAndValuesIndexRaw = StaticTable.indexByName[lowercaseName]
            if (namesAndValuesIndexRaw != null) {
                val namesAndValuesIndex1 = namesAndValuesIndexRaw + 1
                headerNameIndex = namesAndValuesIndex1
                // For these indexes the value is checked against this entry and the one after it,
                // giving a full index match on either.
                if (namesAndValuesIndex1 in 2..7) {
                    if (StaticTable.entries[namesAndValuesIndexRaw].value == value) {
                        namesAndValuesIndex = namesAndValuesIndex1
                    } else if (StaticTable.entries[namesAndValuesIndex1].value == value) {
                        namesAndValuesIndex = namesAndValuesIndex1 + 1
                    }
                }
            }

            if (namesAndValuesIndex == -1) {
                // Scans newest to oldest, so the dynamic index is StaticTable.entries.size + (j -
                // headIndex) and the newest entry gets StaticTable.entries.size + 1. A full match
                // stops the scan; a name-only match is kept only when the static table gave no
                // name index.
                for (j in headIndex + 1 until dynamicTable.size) {
                    if (dynamicTable[j]!!.name == lowercaseName) {
                        if (dynamicTable[j]!!.value == value) {
                            namesAndValuesIndex = StaticTable.entries.size + (j - headIndex)
                            break
                        }
                        if (headerNameIndex == -1) {
                            headerNameIndex = StaticTable.entries.size + (j - headIndex)
                        }
                    }
                }
            }

            if (namesAndValuesIndex != -1) {
                // Fully indexed field: high bit set with a 7-bit index prefix.
                encodeInteger(namesAndValuesIndex, 127, 128)
            } else if (headerNameIndex == -1) {
                // Byte 64 starts a literal with incremental indexing and a new name, so both
                // strings follow and the header enters the table.
                out.writeByte(64)
                writeString(lowercaseName)
                writeString(value)
                insert(header)
            } else if (lowercaseName.startsWith(HeaderEntry.PSEUDO_PREFIX) && lowercaseName != HeaderEntry.TARGET_AUTHORITY) {
                // Pseudo-headers other than TARGET_AUTHORITY go as literals without indexing under
                // a 4-bit prefix and are never inserted.
                encodeInteger(headerNameIndex, 15, 0)
                writeString(value)
            } else {
                // Indexed name with literal value, 6-bit prefix and 64 flag; the header is then
                // inserted.
                encodeInteger(headerNameIndex, 63, 64)
                writeString(value)
                insert(header)
            }
        }
    }

    /**
     * Writes value as a prefix integer whose flag bits come from bits. Values below prefixMask fit
     * in one byte; otherwise the prefix is filled and the remainder follows in 7-bit groups, low
     * first, with the high bit marking continuation. Example: 1337 with mask 31 gives 31 | bits,
     * then 1306 splits as 154 (0x80 | 26) and 10.
     */
    fun encodeInteger(value: Int, prefixMask: Int, bits: Int) {
        if (value < prefixMask) {
            out.writeByte(bits or value)
        } else {
            out.writeByte(bits or prefixMask)
            var b = value - prefixMask
            while (b >= 128) {
                out.writeByte(0x80 or (b and 0x7f))
                b = b ushr 7
            }
            out.writeByte(b)
        }
    }

    fun writeString(data: ByteString) {
        var huffmanBytes: Int
        var accumulator = 0L
        var huffmanBitCount = 0L

        for (j in 0 until data.size) {
            val b = data[j]
            huffmanBitCount += HuffmanCodes.lengths[b.toInt() and 0xff].toLong()
        }
        // Bits are rounded up to whole bytes, so 10 bits count as 2; Huffman is used only when
        // strictly shorter than the raw bytes.
        huffmanBytes = huffmanBitCount.plus(7).shr(3).toInt()
        if (huffmanBytes < data.size) {
            val buffer = Buffer()
            var pendingBits = 0
            for (j in 0 until data.size) {
                val b = data[j]
                val byteValue = b.toInt() and 0xff
                val code = HuffmanCodes.codes[byteValue]
                val bitCount = HuffmanCodes.lengths[byteValue]
                // New code bits are appended at the low end; each full byte above pendingBits is
                // emitted, and writeByte keeps only its low 8 bits.
                accumulator = (accumulator shl bitCount.toInt()) or code.toLong()
                pendingBits += bitCount.toInt()
                while (pendingBits >= 8) {
                    pendingBits -= 8
                    val outputByte = (accumulator shr pendingBits).toInt()
                    buffer.writeByte(outputByte)
                }
            }

            if (pendingBits > 0) {
                // Leftover bits are left-aligned in a final byte and the unused low bits are
                // padded with ones.
                val finalByte = ((accumulator shl 8 - pendingBits).toInt() or (255 ushr pendingBits))
                buffer.writeByte(finalByte)
            }
            val encoded = buffer.readByteString()
            encodeInteger(encoded.size, 127, 128)
            out.write(encoded)
        } else {
            encodeInteger(data.size, 127, 0)
            out.write(data)
        }
    }
}
