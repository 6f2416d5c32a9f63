/*
 * Bundles unrelated routines that share five untyped fields. Each routine casts those fields to
 * the types it needs: an indexed min-heap of long keys, a recursive flat-trie serializer, one HKDF
 * expand round, and XML attribute readers. An instance works only with the routines whose casts
 * match what its fields currently hold. In the trie path, countLeaves returns how many longs
 * serializeNode will write for the same token range, so links can be sized first. serializeNode
 * then fills links children-first, using freeHead as the write cursor.
 */
package unnamed

import android.content.Context
import android.content.res.TypedArray
import android.content.res.XmlResourceParser
import android.util.Log
import android.util.SparseArray
import java.nio.ByteBuffer

class FlatTrieBuilder {
    /**
     * Holds the heap keys (LongArray), the FlatBufferTable2 that token metadata is loaded from, an
     * HmacDigest, or an XmlResourceParser, depending on the routine.
     */
    @JvmField var keys: Any? = null
    /**
     * Holds the heap handle stored at each position (IntArray), the per-token TrieNode cache
     * (Array<TrieNode?>), or the HKDF info bytes.
     */
    @JvmField var values: Any? = null
    /**
     * Holds the handle free list and handle-to-position map (IntArray), the serialized trie
     * (LongArray), the previous and output HKDF block (ByteArray), or ConstraintSetState objects
     * keyed by id.
     */
    @JvmField var links: Any? = null
    /**
     * Holds the heap element count, the bound below which token ids are looked up in the TrieNode
     * cache, the HKDF block byte count and divisor, or OR-ed configuration flags.
     */
    @JvmField var size: Int = 0
    /**
     * Holds the first free heap handle, the next long slot serializeNode writes, or, in expand, a
     * value that chains the previous block whenever it is nonzero.
     */
    @JvmField var freeHead: Int = 0

    /**
     * Inserts value and returns a handle for it. The handle keeps naming the entry while sifts
     * move it, because swap rewrites links[handle] to the entry's new position.
     */
    fun push(value: Long): Int {
        // Keys and handles share one capacity, so both arrays double together when the heap is
        // full.
        if (size + 1 > (keys as LongArray).size) {
            val oldCapacity = (keys as LongArray).size
            val newCapacity = oldCapacity shl 1
            val oldKeys = keys as LongArray
            val oldValues = values as IntArray
            val newKeys = LongArray(newCapacity)
            val newValues = IntArray(newCapacity)
            ArrayUtils2.copyLongs(0, 0, 12, oldKeys, newKeys)
            ArrayUtils2.copyInts(0, 0, 14, oldValues, newValues)
            keys = newKeys
            values = newValues
        }
        val idx = size
        size++
        if (freeHead >= (links as IntArray).size) {
            val oldCapacity = (links as IntArray).size
            val newCapacity = oldCapacity shl 1
            // Fresh free list: every slot points to the next one.
            val newLinks = IntArray(newCapacity)
            for (i in 0 until newCapacity) {
                newLinks[i] = i + 1
            }
            ArrayUtils2.copyInts(0, 0, 14, links as IntArray, newLinks)
            links = newLinks
        }
        // Pops the head of the free list as the new handle and links it both ways: values[idx] =
        // handle and links[handle] = idx.
        val f = freeHead
        freeHead = (links as IntArray)[f]
        (keys as LongArray)[idx] = value
        (values as IntArray)[idx] = f
        (links as IntArray)[f] = idx

        // Sift the new entry up the min-heap.
        var p = idx
        while (p > 0) {
            // Parent in a zero-based heap; for p = 5 it is ((5 + 1) shr 1) - 1 = 2. A parent whose
            // key is not larger stops the climb.
            val parent = ((p + 1) shr 1) - 1
            if ((keys as LongArray)[parent] <= value) break
            swap(parent, p)
            p = parent
        }
        return f
    }

    /**
     * After exchanging keys and handles, updates links for both moved handles so that
     * links[values[p]] == p still holds at positions i and j.
     */
    fun swap(i: Int, j: Int) {
        val tmpKey = (keys as LongArray)[i]
        (keys as LongArray)[i] = (keys as LongArray)[j]
        (keys as LongArray)[j] = tmpKey
        val tmpVal = (values as IntArray)[i]
        (values as IntArray)[i] = (values as IntArray)[j]
        (values as IntArray)[j] = tmpVal
        val tmpLink = (values as IntArray)[i]
        (links as IntArray)[tmpLink] = i
        val tmpLink2 = (values as IntArray)[j]
        (links as IntArray)[tmpLink2] = j
    }

    /**
     * Writes the subtree for sortedTokens[startIdx, endIdx) into links and returns the slot of
     * this node's header. The tokens share their first charPos codepoints. scratchPad holds four
     * ints per child starting at currentFlatIndex: codepoint, run start, run end and the child's
     * header slot. Deeper levels use the region right after.
     */
    fun serializeNode(
        sortedTokens: IntArray,
        startIdx: Int,
        endIdx: Int,
        charPos: Int,
        currentFlatIndex: Int,
        skipMetaTable: MetadataTable,
        scratchPad: TaggedHolder2
    ): Int {
        var readIdx = startIdx
        val rawTokenId = sortedTokens[readIdx]
        // Metadata comes from the TrieNode cache when the id is below size and cached. Otherwise
        // it is loaded into the shared skipMetaTable, which every later load overwrites.
        val cachedMetadata = (values as Array<TrieNode?>).let { cache ->
            if (rawTokenId < size) {
                cache[rawTokenId]
            } else null
        }
        var terminalChar = -1

        // Only the first token of the range is checked for ending exactly at charPos, so the range
        // must be ordered with such a token first.
        val nodeExhausted = if (cachedMetadata != null) {
            cachedMetadata.metadata().codepointsLength() == charPos
        } else {
            (keys as FlatBufferTable2).fillVectorElement(skipMetaTable, rawTokenId)
            skipMetaTable.codepointsLength() == charPos
        }

        if (nodeExhausted) {
            terminalChar = sortedTokens[readIdx]
            readIdx++
        }

        var childCount = 0
        // Splits the remaining tokens into runs that share the codepoint at charPos; each run
        // becomes one child.
        while (readIdx < endIdx) {
            val currentMappedToken = valueAt(sortedTokens[readIdx], charPos, skipMetaTable)
            val writePtr = currentFlatIndex + (childCount shl 2)

            // Grows the scratch space to the larger of double its size or enough for this child's
            // four ints. For example, size 8 and writePtr 8 give max(16, 12) = 16.
            if (writePtr + 4 > (scratchPad.payload as IntArray).size) {
                val expandedArray = (scratchPad.payload as IntArray).copyOf(
                    Math.max((scratchPad.payload as IntArray).size shl 1, writePtr + 4)
                )
                scratchPad.payload = expandedArray
            }

            (scratchPad.payload as IntArray)[writePtr] = currentMappedToken
            (scratchPad.payload as IntArray)[writePtr + 1] = readIdx

            // Each run starts on its own first token, so every pass advances readIdx by at least
            // one.
            while (readIdx < endIdx && valueAt(sortedTokens[readIdx], charPos, skipMetaTable) == currentMappedToken) {
                readIdx++
            }
            (scratchPad.payload as IntArray)[writePtr + 2] = readIdx
            childCount++
        }

        // Children are serialized before this node's own slots are written, so their header slots
        // are already known when the child entries are packed.
        val nextFlatLevelIndex = currentFlatIndex + (childCount shl 2)
        for (i in 0 until childCount) {
            val arrayBase = currentFlatIndex + (i shl 2)
            val childIndex = serializeNode(
                sortedTokens,
                (scratchPad.payload as IntArray)[arrayBase + 1],
                (scratchPad.payload as IntArray)[arrayBase + 2],
                charPos + 1,
                nextFlatLevelIndex,
                skipMetaTable,
                scratchPad
            )
            (scratchPad.payload as IntArray)[arrayBase + 3] = childIndex
        }

        // terminalChar + 1 must fit in bits 16 to 31. A value of -1, meaning no terminal, encodes
        // as 0.
        if (terminalChar < 65534) {
            val selfIndex = freeHead
            // Header: data index + 1, child count and two metadata fields of the entry.
            var packedHeader = ((terminalChar + 1).toLong() shl 16) or (childCount and 0xFFFF).toLong()

            // Bits 32 to 47 take the short at field offset 10, and bit 48 is set when the byte at
            // field offset 6 is nonzero. An offset of 0 means the field is absent and reads as 0.
            // For example, terminalChar 4 with 2 children starts from (5 shl 16) or 2 = 327682.
            if (terminalChar >= 0) {
                val cachedEntry = if (terminalChar < size) (values as Array<TrieNode?>)[terminalChar] else null
                val codepointShort = if (cachedEntry != null) {
                    val cached = cachedEntry.metadata()
                    val offset = cached.fieldOffset(10)
                    if (offset != 0) (cached.buffer as ByteBuffer).getShort(offset + cached.position) else 0.toShort()
                } else {
                    (keys as FlatBufferTable2).fillVectorElement(skipMetaTable, terminalChar)
                    val offset = skipMetaTable.fieldOffset(10)
                    if (offset != 0) (skipMetaTable.buffer as ByteBuffer).getShort(offset + skipMetaTable.position) else 0.toShort()
                }

                val cachedModelEntry = if (terminalChar < size) (values as Array<TrieNode?>)[terminalChar] else null
                val isVariantValue = if (cachedModelEntry != null) {
                    val cachedModel = cachedModelEntry.metadata()
                    val offset = cachedModel.fieldOffset(6)
                    if (offset != 0) (cachedModel.buffer as ByteBuffer).get(offset + cachedModel.position) else 0.toByte()
                } else {
                    (keys as FlatBufferTable2).fillVectorElement(skipMetaTable, terminalChar)
                    val offset = skipMetaTable.fieldOffset(6)
                    if (offset != 0) (skipMetaTable.buffer as ByteBuffer).get(offset + skipMetaTable.position) else 0.toByte()
                }

                packedHeader = packedHeader or
                        ((codepointShort.toLong() and 0xFFFF) shl 32) or
                        ((if (isVariantValue != 0.toByte()) 1L else 0L) shl 48)
            }

            (links as LongArray)[freeHead++] = packedHeader
            // Each child entry packs the child's codepoint in the high 32 bits and its header slot
            // in the low 32 bits.
            for (i in 0 until childCount) {
                val arrayBase = currentFlatIndex + (i shl 2)
                (links as LongArray)[freeHead++] =
                    (((scratchPad.payload as IntArray)[arrayBase].toLong()) shl 32) or
                    ((scratchPad.payload as IntArray)[arrayBase + 3].toLong() and 0xFFFFFFFFL)
            }
            return selfIndex
        } else {
            // Terminal indexes of 65534 and above cannot be encoded and are reported here; 0 is
            // returned only if this call comes back.
            Errors.illegalState(
                QuietChange.concat(
                    terminalChar,
                    "MetadataRepo dataIndex overflow: ",
                    ". Flat Trie serialization supports at most 65,534 emojis."
                )
            )
            return 0
        }
    }

    /**
     * Returns the codepoint at charPos of token lastChar, taken from the TrieNode cache when
     * present, or else loaded into buffer, overwriting it.
     */
    fun valueAt(lastChar: Int, charPos: Int, buffer: MetadataTable): Int {
        if (lastChar < size) {
            val cached = (values as Array<TrieNode?>)[lastChar]
            if (cached != null) {
                return cached.metadata().codepointAt(charPos)
            }
        }
        (keys as FlatBufferTable2).fillVectorElement(buffer, lastChar)
        return buffer.codepointAt(charPos)
    }

    /**
     * Counts the longs serializeNode writes for the same range: one header per node plus one entry
     * per child, summed over the subtree. For example, a node with a terminal and two single-token
     * leaf children gives 1 + (1 + 1) + (1 + 1) = 5.
     */
    fun countLeaves(
        sortedTokens: IntArray,
        startIdx: Int,
        endIdx: Int,
        charPos: Int,
        sharedBuffer: MetadataTable
    ): Int {
        var readIdx = startIdx
        val rawToken = sortedTokens[readIdx]
        val lastChar = if (rawToken < size) {
            (values as Array<TrieNode?>)[rawToken]
        } else null

        val nodeExhausted = if (lastChar != null) {
            lastChar.metadata().codepointsLength() == charPos
        } else {
            (keys as FlatBufferTable2).fillVectorElement(sharedBuffer, rawToken)
            sharedBuffer.codepointsLength() == charPos
        }

        // A terminal token is skipped as in serializeNode, so a range holding only that token
        // counts as a single slot.
        if (nodeExhausted) readIdx++

        var childrenEncoded = 1
        if (readIdx >= endIdx) return childrenEncoded

        while (readIdx < endIdx) {
            val currentMappedToken = valueAt(sortedTokens[readIdx], charPos, sharedBuffer)
            childrenEncoded++
            var nextReadIdx = readIdx
            while (nextReadIdx < endIdx && valueAt(sortedTokens[nextReadIdx], charPos, sharedBuffer) == currentMappedToken) {
                nextReadIdx++
            }
            // The child's entry slot was already counted just above; this adds the child's own
            // subtree.
            childrenEncoded += countLeaves(sortedTokens, readIdx, nextReadIdx, charPos + 1, sharedBuffer)
            readIdx = nextReadIdx
        }
        return childrenEncoded
    }

    /**
     * Runs one HKDF expand round. It feeds HMAC the previous block in links when freeHead is
     * nonzero, then the info bytes in values and a one-byte counter, and writes the result into
     * links. The counter is freeHead / size + 1; for example, freeHead 64 and size 32 give 3. A
     * counter of 256 or more throws LengthLimitException.
     */
    fun expand() {
        val counter = keys as HmacDigest
        val blockCount = (freeHead / size) + 1
        if (blockCount >= 256) {
            throw LengthLimitException("HKDF cannot generate more than 255 blocks of HashLen size")
        }
        if (freeHead != 0) {
            counter.update(links as ByteArray, 0, size)
        }
        counter.update(values as ByteArray, 0, (values as ByteArray).size)
        counter.engine.update(blockCount.toByte())
        counter.doFinal(links as ByteArray)
    }

    /**
     * Reads the float only when the parser in keys has the attribute for namespace, and returns
     * defaultValue otherwise. In both cases it ORs the array's changing configurations into size.
     */
    fun readFloatAttribute(
        typedArray: TypedArray,
        namespace: String,
        attributeId: Int,
        defaultValue: Float
    ): Float {
        val spannedValue = if (AttributeUtils.hasAttribute(keys as XmlResourceParser, namespace)) {
            typedArray.getFloat(attributeId, defaultValue)
        } else defaultValue
        addFlags(typedArray.changingConfigurations)
        return spannedValue
    }

    /**
     * Acts only on the first attribute named id. It loads a new ConstraintSetState from parser,
     * stores it in links under the resolved id and returns. With no such attribute, nothing is
     * stored.
     */
    fun parseStateId(context: Context, parser: XmlResourceParser) {
        val state = ConstraintSetState()
        val count = parser.attributeCount
        for (i in 0 until count) {
            val attrName = parser.getAttributeName(i)
            val attrValue = parser.getAttributeValue(i)

            if (attrName != null && attrValue != null) {
                if ("id" == attrName) {
                    var resolvedId = -1
                    // A value of the form prefix/name is resolved by the part after the slash,
                    // through Resources.getIdentifier in the app's package.
                    if (attrValue.contains("/")) {
                        val resourcePath = attrValue.substring(attrValue.indexOf('/') + 1)
                        resolvedId = context.resources.getIdentifier(
                            resourcePath,
                            "id",
                            context.packageName
                        )
                    }

                    // With no slash, the id stays -1 and the value after its first character is
                    // parsed as an integer, which throws NumberFormatException if that text is not
                    // numeric. A one-character value only logs and keeps -1 as the key.
                    if (resolvedId == -1) {
                        if (attrValue.length > 1) {
                            val stripped = attrValue.substring(1)
                            resolvedId = Integer.parseInt(stripped)
                        } else {
                            Log.e(
                                "ConstraintLayoutStates",
                                "error in parsing id"
                            )
                        }
                    }

                    state.load(context, parser)
                    (links as SparseArray<ConstraintSetState>).put(resolvedId, state)
                    return
                }
            }
        }
    }

    /**
     * Flags accumulate through OR, so repeated calls never clear a bit.
     */
    fun addFlags(flag: Int) {
        size = size or flag
    }
}
