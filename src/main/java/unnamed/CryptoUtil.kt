/*
 * Does arithmetic on 7-limb unsigned values held in IntArrays with limb 0 lowest, next to
 * unrelated helpers for coroutine float results, MD5 name-based UUIDs, a compact hashed index and
 * list wrappers. The addition, multiplication, squaring, copy and small-value steps end with one
 * shared correction. A reported carry, or an all-ones top limb that LimbMath.isAtLeast finds at or
 * above tableA, triggers a single subtractOne. mulReduce and square build a 14-limb product and
 * fold it with reduceWide. deriveUuid chains nameUuid, and findEntry reaches bucket heads only
 * through loadValue and storeValue, so it accepts any array newTable returns.
 */
package unnamed

import java.security.MessageDigest
import java.util.AbstractList
import java.util.RandomAccess
import java.util.UUID

object CryptoUtil {
    /**
     * Seven-limb constant that the correction step compares against, only after the top limb has
     * been found to be -1.
     */
    val tableA = intArrayOf(1, 0, 0, -1, -1, -1, -1)

    val tableB = intArrayOf(1, 0, 0, -2, -1, -1, 0, 2, 0, 0, -2, -1, -1, -1)

    val tableC = intArrayOf(-1, -1, -1, 1, 0, 0, -1, -3, -1, -1, 1)

    /**
     * A carry from LimbMath.addLimbs, or a sum whose top limb is -1 and which isAtLeast tableA,
     * gets one subtractOne pass; the cheap out[6] test short-circuits the full comparison.
     */
    fun reduceIfNeeded(x: IntArray, y: IntArray, out: IntArray) {
        val carryAdd = LimbMath.addLimbs(x, y, out)
        if (carryAdd != 0 ||
            (out[6] == -1 && LimbMath.isAtLeast(out, tableA))
        ) {
            subtractOne(out)
        }
    }

    /**
     * Subtracts 1 at limb 0 and adds 1 at limb 3, a net change of 2^96 - 1. Example: limbs 0 and 1
     * holding 0 and 5 become 0xFFFFFFFF and 4, limb 2 is untouched, and limb 3 gains 1.
     */
    fun subtractOne(limbs: IntArray) {
        var borrow = (limbs[0].toLong() and 0xFFFFFFFFL) - 1L
        limbs[0] = borrow.toInt()
        // Arithmetic shr keeps the sign, so a borrow shows as -1 and no borrow as 0.
        borrow = borrow shr 32

        if (borrow != 0L) {
            borrow = borrow + (limbs[1].toLong() and 0xFFFFFFFFL)
            limbs[1] = borrow.toInt()
            borrow = borrow shr 32

            borrow = borrow + (limbs[2].toLong() and 0xFFFFFFFFL)
            limbs[2] = borrow.toInt()
            borrow = borrow shr 32
        }

        borrow = borrow + (limbs[3].toLong() and 0xFFFFFFFFL) + 1L
        limbs[3] = borrow.toInt()
        borrow = borrow shr 32

        if (borrow != 0L) {
            PaddingValues.propagateCarry(7, 4, limbs)
        }
    }

    /**
     * Runs a FloatComputation through runner.runExclusive at MutationPriority.Default and returns
     * whatever the shared FloatRef holds once that call returns.
     */
    suspend fun computeFloatSuspend(
        runner: SuspendRunner,
        target: Float,
        shape: ShapeSpecProvider,
    ): Float {
        val holder = FloatRef()
        runner.runExclusive(MutationPriority.Default, FloatComputation(target, shape, holder, null))
        return holder.value
    }

    suspend fun computeFloat(runner: SuspendRunner, target: Float): Float {
        return computeFloatSuspend(
            runner = runner,
            target = target,
            shape = UiHelpers3.createWithDefaultLimit(0.0f, null, 7),
        )
    }

    /**
     * Chains nameUuid: seed with phrase, then the result with the canonical UUID text, then with
     * each string of parts in sorted order. A canonicalSource that is not a UUID makes
     * UUID.fromString throw; a null from nameUuid fails at the !!.
     */
    fun deriveUuid(
        seed: String,
        phrase: String,
        parts: ArrayList<String>,
        canonicalSource: String,
    ): String? {
        // Parsing and re-printing normalises the text, so upper- and lower-case forms of one UUID
        // give the same result.
        val canonical = UUID.fromString(canonicalSource).toString()
        var result = nameUuid(seed, phrase)
        result = nameUuid(result!!, canonical)
        // Sorting makes the result independent of the order of parts; a duplicated string is
        // chained twice.
        for (item in parts.sorted()) {
            result = nameUuid(result!!, item)
        }
        return result
    }

    /**
     * Multiplies into a 14-limb scratch product, which reduceWide folds into out.
     */
    fun mulReduce(x: IntArray, y: IntArray, out: IntArray) {
        val wide = IntArray(14)
        LimbMath.multiplyLimbs(x, y, wide)
        reduceWide(wide, out)
    }

    // Folds the 14-limb value [w] back into 7 limbs written to [out].
    fun reduceWide(w: IntArray, out: IntArray) {
        val t7 = w[7].toLong() and 4294967295L
        val t8 = w[8].toLong() and 4294967295L
        val t9 = w[9].toLong() and 4294967295L
        val t0 = w[0].toLong() and 4294967295L
        val t1 = w[1].toLong() and 4294967295L
        val t2 = w[2].toLong() and 4294967295L
        val t3 = w[3].toLong() and 4294967295L
        val t4 = w[4].toLong() and 4294967295L
        val t5 = w[5].toLong() and 4294967295L
        val t6 = w[6].toLong() and 4294967295L
        val t10 = w[10].toLong() and 4294967295L
        val t11 = w[11].toLong() and 4294967295L
        val t12 = w[12].toLong() and 4294967295L
        val t13 = w[13].toLong() and 4294967295L
        // m0, m1 and m2 pair limbs 7-9 with 11-13; each is subtracted at limbs 0-2 and added at
        // limbs 3-5, while limbs 10-13 are subtracted at limbs 3-6 and limb 10 is added at 6.
        val m0 = t7 + t11 - 1L
        val m1 = t8 + t12
        val m2 = t9 + t13
        var temp0 = t0 - m0
        out[0] = temp0.toInt()
        var carry0 = temp0 shr 32
        var temp1 = t1 - m1 + carry0
        out[1] = temp1.toInt()
        carry0 = temp1 shr 32
        var temp2 = t2 - m2 + carry0
        out[2] = temp2.toInt()
        carry0 = temp2 shr 32
        // Limb 3 stays in temp3 because the folded top carry and any ripple from limb 0 still land
        // in it.
        var temp3 = t3 + m0 - t10 + carry0
        carry0 = temp3 shr 32
        var temp4 = t4 + m1 - t11 + carry0
        out[4] = temp4.toInt()
        carry0 = temp4 shr 32
        var temp5 = t5 + m2 - t12 + carry0
        out[5] = temp5.toInt()
        carry0 = temp5 shr 32
        var temp6 = t6 + t10 - t13 + carry0
        out[6] = temp6.toInt()
        carry0 = temp6 shr 32
        // The top carry c is folded back as -c at limb 0 and +c at limb 3, like subtractOne
        // repeated c times; the extra 1 cancels the -1 in m0. Example: c = 2 makes carry0 3, so
        // after the earlier +1 and -1 limb 0 nets -2 and limb 3 nets +2.
        carry0 += 1L
        temp3 = (temp3 and 4294967295L) + carry0
        temp0 = (temp0 and 4294967295L) - carry0
        out[0] = temp0.toInt()
        carry0 = temp0 shr 32
        if (carry0 != 0L) {
            carry0 += out[1].toLong() and 4294967295L
            out[1] = carry0.toInt()
            carry0 = carry0 shr 32
            carry0 += out[2].toLong() and 4294967295L
            out[2] = carry0.toInt()
            carry0 = carry0 shr 32
            temp3 += carry0
        }
        out[3] = temp3.toInt()
        carry0 = temp3 shr 32
        // && binds tighter than ||, so propagateCarry runs only for a carry out of limb 3, and
        // subtractOne runs when it returns nonzero or the top-limb test holds.
        if (carry0 != 0L && PaddingValues.propagateCarry(7, 4, out) != 0 ||
            (out[6] == -1 && LimbMath.isAtLeast(out, tableA))
        ) {
            subtractOne(out)
        }
    }

    /**
     * Takes small from limb 0 and adds it at limb 3, the subtractOne pattern scaled by small.
     * small is read as unsigned, so -1 counts as 0xFFFFFFFF. With 0 the limbs are untouched, but
     * the tableA check still runs.
     */
    fun subtractSmall(limbs: IntArray, small: Int) {
        val isZero = small == 0
        val borrowOrCarry: Long
        if (!isZero) {
            var value = 0L
            val diff = small.toLong() and 4294967295L
            value = (limbs[0].toLong() and 4294967295L) - diff
            limbs[0] = value.toInt()
            value = value shr 32
            if (value != 0L) {
                value += limbs[1].toLong() and 4294967295L
                limbs[1] = value.toInt()
                value = value shr 32
                value += limbs[2].toLong() and 4294967295L
                limbs[2] = value.toInt()
                value = value shr 32
            }
            value += diff + (limbs[3].toLong() and 4294967295L)
            limbs[3] = value.toInt()
            value = value shr 32
            borrowOrCarry = value
        } else {
            borrowOrCarry = 0L
        }
        if (borrowOrCarry != 0L && PaddingValues.propagateCarry(7, 4, limbs) != 0 ||
            (limbs[6] == -1 && LimbMath.isAtLeast(limbs, tableA))
        ) {
            subtractOne(limbs)
        }
    }

    /**
     * Like computeFloatSuspend but runs a FloatWaitBlock and takes no shape.
     */
    suspend fun awaitFloat(runner: SuspendRunner, target: Float): Float {
        val holder = FloatRef()
        runner.runExclusive(MutationPriority.Default, FloatWaitBlock(holder, target, null))
        return holder.value
    }

    fun square(x: IntArray, out: IntArray) {
        val wide = IntArray(14)
        LimbMath.squareLimbs(x, wide)
        reduceWide(wide, out)
    }

    /**
     * On a borrow, adds 1 at limb 0 and takes 1 from limb 3, the reverse of subtractOne, and
     * passes a leftover borrow to PaddingValues.propagateBorrow.
     */
    fun incrementIfNeeded(x: IntArray, y: IntArray, out: IntArray) {
        val borrow = LimbMath.subtractLimbs(x, y, out)
        if (borrow != 0) {
            var carry = (out[0].toLong() and 4294967295L) + 1L
            out[0] = carry.toInt()
            carry = carry shr 32
            if (carry != 0L) {
                carry += out[1].toLong() and 4294967295L
                out[1] = carry.toInt()
                carry = carry shr 32
                carry += out[2].toLong() and 4294967295L
                out[2] = carry.toInt()
                carry = carry shr 32
            }
            carry = carry + (out[3].toLong() and 4294967295L) - 1L
            out[3] = carry.toInt()
            carry = carry shr 32
            if (carry != 0L) {
                PaddingValues.propagateBorrow(7, 4, out)
            }
        }
    }

    fun wrapList(rf: com.google.common.base.Function<Any?, Any?>, list: List<Any?>): AbstractList<Any?> {
        return if (list is RandomAccess) {
            TransformedList(rf, list)
        } else {
            WrappedSequentialList(rf, list)
        }
    }

    /**
     * Applies the same single subtractOne correction when PaddingValues.addWords returns nonzero
     * or the top-limb test against tableA holds.
     */
    fun reduceCopy(x: IntArray, out: IntArray) {
        val carry = PaddingValues.addWords(7, 0, x, out)
        if (carry != 0 || (out[6] == -1 && LimbMath.isAtLeast(out, tableA))) {
            subtractOne(out)
        }
    }

    // Builds a name-based (version 3) UUID from the MD5 of both strings in sorted order.
    fun nameUuid(seed: String, phrase: String): String? {
        // Both conditions reduce to seed <= phrase, so swapping the arguments yields the same
        // UUID.
        val first = if (seed < phrase || seed.compareTo(phrase) <= 0) seed else phrase
        val second = if (seed < phrase || seed.compareTo(phrase) <= 0) phrase else seed
        val digest = MessageDigest.getInstance("MD5")
        digest.update(first.toByteArray(Charsets.UTF_8))
        digest.update(second.toByteArray(Charsets.UTF_8))
        val dg = digest.digest()
        // Sets the version nibble of byte 6 to 3 and the top two bits of byte 8 to binary 10.
        dg[6] = ((dg[6].toInt() and 0x0F) or 48).toByte()
        dg[8] = ((dg[8].toInt() and 0x3F) or 128).toByte()
        val size = dg.size
        if (size != 16) {
            Logger2.reportIllegalArgument("UUID bytes must be exactly 16 bytes")
            return null
        }
        // Packs bytes 0-7 big-endian into the high half and 8-15 into the low half; the 255 mask
        // blocks sign extension.
        var msb = 0L
        for (i in 0..7) {
            msb = (msb shl 8) or (dg[i].toLong() and 255L)
        }
        var lsb = 0L
        for (i in 8..15) {
            lsb = (lsb shl 8) or (dg[i].toLong() and 255L)
        }
        return UUID(msb, lsb).toString()
    }

    // Unlinks the entry matching key (and value, when given) from its bucket chain; returns its index or -1.
    fun findEntry(
        key: Any?,
        value: Any?,
        mask: Int,
        table: Any,
        next: IntArray,
        keys: Array<Any?>,
        values: Array<Any?>?,
    ): Int {
        // table holds a 1-based entry index per bucket, with 0 meaning empty; next[i] keeps the
        // hash bits above mask plus the following entry's 1-based index below mask.
        val hash = HashUtils.hash(key)
        val slot = hash and mask
        var index = loadValue(slot, table)
        if (index == 0) {
            return -1
        }
        // Example: mask 7 and hash 0x2B give slot 3 and shiftedHash 0x28; entries with other high
        // bits are skipped before any equals call.
        val shiftedHash = hash and mask.inv()
        var last = -1
        while (true) {
            val entryIndex = index - 1
            val nextEntry = next[entryIndex]
            val nextIndex = nextEntry and mask
            if ((nextEntry and mask.inv()) == shiftedHash &&
                BundleFieldUtils.equalsNullSafe(key, keys[entryIndex]) &&
                (values == null || BundleFieldUtils.equalsNullSafe(value, values[entryIndex]))
            ) {
                // A head entry is unlinked by pointing the bucket at its successor; otherwise the
                // predecessor's link bits change and its hash bits stay.
                if (last == -1) {
                    storeValue(slot, nextIndex, table)
                } else {
                    next[last] = (next[last] and mask.inv()) or (nextIndex and mask)
                }
                return entryIndex
            }
            index = nextIndex
            if (nextIndex == 0) {
                return -1
            }
            last = entryIndex
        }
    }

    /**
     * Byte and short slots are read unsigned, holding up to 255 and 65535.
     */
    fun loadValue(index: Int, table: Any): Int = when (table) {
        is ByteArray -> table[index].toInt() and 0xFF
        is ShortArray -> table[index].toInt() and 0xFFFF
        else -> (table as IntArray)[index]
    }

    // Picks the narrowest array type able to hold indices for the given power-of-two size.
    fun newTable(size: Int): Any? = if (size < 2 || size > 1073741824 || Integer.highestOneBit(size) != size) {
        // Sizes below 2, above 2^30 or not powers of two land here; 300 fails because its highest
        // one bit is 256.
        Logger2.reportIllegalArgument(MessageFormatter.format(size, "must be power of 2 between 2^1 and 2^30: "))
        null
    } else if (size <= 256) {
        ByteArray(size)
    } else if (size <= 65536) {
        ShortArray(size)
    } else {
        IntArray(size)
    }

    /**
     * Narrows value to the element type; read back through loadValue, 200 stored in a ByteArray
     * returns 200, not -56.
     */
    fun storeValue(index: Int, value: Int, table: Any) {
        when (table) {
            is ByteArray -> table[index] = value.toByte()
            is ShortArray -> table[index] = value.toShort()
            else -> (table as IntArray)[index] = value
        }
    }

    /**
     * Other lists are wrapped, in RandomAccessListWrapper when RandomAccess and in ListWrapper
     * otherwise.
     */
    fun unwrapList(list: List<Any?>): List<Any?> = if (list is CollectionBuilderSource) {
        list.unwrap()
    } else {
        if (list is ListWrapper) {
            list.delegate
        } else {
            if (list is RandomAccess) {
                RandomAccessListWrapper(list)
            } else {
                ListWrapper(list)
            }
        }
    }
}
