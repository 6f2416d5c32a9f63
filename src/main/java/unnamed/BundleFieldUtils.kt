/*
 * Groups several helpers: content-aware equality and hashing for Bundles, an Activity lookup
 * through wrapped Contexts, a blank-skipping scanner, and arithmetic on 160-bit numbers held as
 * five little-endian 32-bit limbs. The arithmetic methods build on Bouncy Castle's Nat and Nat160.
 * multiply, square and squareRepeated form a ten-limb product and pass it to reduce. The other
 * arithmetic methods add, subtract or double, then correct the result by 2^32 + 21389. Callers
 * supply the output arrays, and each call allocates its own product buffer.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import org.bouncycastle.math.raw.Nat
import org.bouncycastle.math.raw.Nat160

object BundleFieldUtils {
    /**
     * Little-endian limbs of 2^160 - 2^32 - 21389. Adding 2^32 + 21389 and dropping the carry out
     * of limb 4 equals subtracting this value, which is how a result at or above it is brought
     * down.
     */
    @JvmField
    val REDUCTION_LIMBS = intArrayOf(-21389, -2, -1, -1, -1)
    /**
     * Ten-limb bound checked by reduceIfNeeded; an accumulator at or above it gets NEG_BASE_LIMBS
     * added.
     */
    @JvmField
    val BASE_LIMBS = intArrayOf(457489321, 42778, 1, 0, 0, -42778, -3, -1, -1, -1)

    /**
     * Seven limbs added into the low end of a ten-limb accumulator; a carry out of limb 6 is
     * pushed on from limb 7 by the caller.
     */
    @JvmField
    val NEG_BASE_LIMBS = intArrayOf(-457489321, -42779, -2, -1, -1, 42777, 2)

    @JvmStatic
    fun bundlesEqual(a: Bundle, b: Bundle): Boolean {
        if (a === b) return true
        // Equal sizes let the loop walk only a's keys.
        if (a.size() != b.size()) return false

        for (key in a.keySet()) {
            val va = a.get(key)
            val vb = b.get(key)
            // The same reference, including both values null, counts as equal with no further
            // checks.
            if (va === vb) continue
            if (va == null || vb == null) return false
            // Arrays compare by content rather than by reference, and object arrays compare
            // deeply, so nested arrays compare by content too. Two arrays of different kinds fall
            // to else and use equals.
            when {
                va is Bundle && vb is Bundle -> {
                    if (!bundlesEqual(va, vb)) return false
                }
                va is Array<*> && vb is Array<*> -> {
                    if (!va.contentDeepEquals(vb as Array<*>)) return false
                }
                va is ByteArray && vb is ByteArray -> {
                    if (!va.contentEquals(vb)) return false
                }
                va is ShortArray && vb is ShortArray -> {
                    if (!va.contentEquals(vb)) return false
                }
                va is IntArray && vb is IntArray -> {
                    if (!va.contentEquals(vb)) return false
                }
                va is LongArray && vb is LongArray -> {
                    if (!va.contentEquals(vb)) return false
                }
                va is FloatArray && vb is FloatArray -> {
                    if (!va.contentEquals(vb)) return false
                }
                va is DoubleArray && vb is DoubleArray -> {
                    if (!va.contentEquals(vb)) return false
                }
                va is CharArray && vb is CharArray -> {
                    if (!va.contentEquals(vb)) return false
                }
                va is BooleanArray && vb is BooleanArray -> {
                    if (!va.contentEquals(vb)) return false
                }
                else -> {
                    if (va != vb) return false
                }
            }
        }
        return true
    }

    @JvmStatic
    fun bundleHashCode(bundle: Bundle): Int {
        // Only values contribute, in keySet iteration order, combined as hash * 31 + valueHash;
        // one value with hash 5 gives 1 * 31 + 5 = 36. Arrays hash by content, matching how
        // bundlesEqual compares them.
        var hash = 1
        for (key in bundle.keySet()) {
            val value: Any? = bundle.get(key)
            val valueHash: Int = when (value) {
                null -> 0
                is Bundle -> bundleHashCode(value)
                is Array<*> -> value.contentDeepHashCode()
                is ByteArray -> value.contentHashCode()
                is ShortArray -> value.contentHashCode()
                is IntArray -> value.contentHashCode()
                is LongArray -> value.contentHashCode()
                is FloatArray -> value.contentHashCode()
                is DoubleArray -> value.contentHashCode()
                is CharArray -> value.contentHashCode()
                is BooleanArray -> value.contentHashCode()
                else -> value.hashCode()
            }
            hash = hash * 31 + valueHash
        }
        return hash
    }

    @JvmStatic
    fun findActivity(context: Context): Activity? {
        var current: Context = context
        // Follows baseContext links until an Activity appears; a base that is not a ContextWrapper
        // ends the walk with null.
        while (current is ContextWrapper) {
            if (current is Activity) return current
            val base = current.baseContext
            current = base
        }
        return null
    }

    @JvmStatic
    fun multiply(x: IntArray, y: IntArray, z: IntArray) {
        val product = IntArray(10)
        // Nat160.mul writes the full 320-bit product into ten limbs, and reduce folds it back to
        // five.
        Nat160.mul(x, y, product)
        reduce(product, z)
    }

    @JvmStatic
    fun reduceIfNeeded(x: IntArray, y: IntArray, zz: IntArray) {
        // mulAddTo adds x * y into the ten-limb zz and returns the carry out of the top limb. With
        // no carry, the correction runs only when the top limb is all ones and zz is at least
        // BASE_LIMBS.
        val unreduced = Nat160.mulAddTo(x, y, zz)
        if (unreduced == 0) {
            val tenthLimb = zz[9]
            if (tenthLimb != -1 || !Nat.gte(10, zz, BASE_LIMBS)) return
        }
        // The addition spans seven limbs, and a carry out of it is propagated from limb 7 so all
        // ten limbs stay consistent.
        val borrow = Nat.addTo(7, NEG_BASE_LIMBS, zz)
        if (borrow != 0) {
            Nat.incAt(10, zz, 7)
        }
    }

    @JvmStatic
    fun skipBlanks(limit: Int, text: String): Int {
        // Skips spaces and tabs, at most one newline, then more spaces and tabs. For "a  \n  b"
        // starting at 1 it returns 6; a start at or past the end is returned unchanged.
        var index = limit
        while (index < text.length && (text[index] == ' ' || text[index] == '\t')) {
            index += 1
        }
        if (index < text.length && text[index] == '\n') {
            index += 1
            while (index < text.length && (text[index] == ' ' || text[index] == '\t')) {
                index += 1
            }
        }
        return index
    }

    // Folds limbs 5..9 into limbs 0..4, each high limb weighted by 2^32 + 21389
    @JvmStatic
    fun reduce(inputLimbs: IntArray, outputLimbs: IntArray) {
        val high0 = inputLimbs[5].toLong() and 4294967295L
        // Limb 5 is worth 2^160, which is congruent to 2^32 + 21389, so 21389 * high goes into
        // this limb and high itself into the next. Each 64-bit sum stays far below 2^63, so ushr
        // 32 yields its carry.
        val sum0 = 21389L * high0 + (inputLimbs[0].toLong() and 4294967295L)
        val low0 = sum0.toInt()
        outputLimbs[0] = low0
        val high1 = inputLimbs[6].toLong() and 4294967295L
        val sum1 = 21389L * high1 + high0 + (inputLimbs[1].toLong() and 4294967295L) + (sum0 ushr 32)
        val low1 = sum1.toInt()
        outputLimbs[1] = low1
        val high2 = inputLimbs[7].toLong() and 4294967295L
        val sum2 = 21389L * high2 + high1 + (inputLimbs[2].toLong() and 4294967295L) + (sum1 ushr 32)
        val low2 = sum2.toInt()
        outputLimbs[2] = low2
        val high3 = inputLimbs[8].toLong() and 4294967295L
        val sum3 = 21389L * high3 + high2 + (inputLimbs[3].toLong() and 4294967295L) + (sum2 ushr 32)
        val low3 = sum3.toInt()
        outputLimbs[3] = low3
        val high4 = inputLimbs[9].toLong() and 4294967295L
        val sum4 = 21389L * high4 + high3 + (inputLimbs[4].toLong() and 4294967295L) + (sum3 ushr 32)
        outputLimbs[4] = sum4.toInt()
        // The overflow above limb 4 is again weighted by 2^32 + 21389 and folded into limbs 0 to 3
        // in a second pass.
        val carry = (sum4 ushr 32) + high4
        val carryLow = carry and 4294967295L
        val fold0 = 21389L * carryLow + (low0.toLong() and 4294967295L)
        outputLimbs[0] = fold0.toInt()
        val carryHigh = carry ushr 32
        val fold1 = 21389L * carryHigh + carryLow + (low1.toLong() and 4294967295L) + (fold0 ushr 32)
        outputLimbs[1] = fold1.toInt()
        val fold2 = carryHigh + (low2.toLong() and 4294967295L) + (fold1 ushr 32)
        outputLimbs[2] = fold2.toInt()
        val fold3 = (fold2 ushr 32) + (low3.toLong() and 4294967295L)
        outputLimbs[3] = fold3.toInt()
        // A carry out of limb 3 is pushed up from limb 4. If that overflows 160 bits, or the
        // result is still at least REDUCTION_LIMBS, adding 2^32 + 21389 subtracts the modulus
        // once.
        if ((if (fold3 ushr 32 == 0L) 0 else Nat.incAt(5, outputLimbs, 4)) == 0 &&
            (outputLimbs[4] != -1 || !Nat160.gte(outputLimbs, REDUCTION_LIMBS))
        ) {
            return
        }
        Nat.add33To(5, 21389, outputLimbs)
    }

    @JvmStatic
    fun addSmall(values: IntArray, increment: Int) {
        if (increment != 0) {
            // Adds increment * (2^32 + 21389), which is increment * 2^160 in reduced form: 21389 *
            // increment goes into limb 0 and increment into limb 1, with carries running up
            // through limb 2 and beyond.
            val add64 = increment.toLong() and 4294967295L
            val sum0 = 21389L * add64 + ((values[0].toLong() and 4294967295L))
            values[0] = sum0.toInt()
            val sum1 = add64 + (values[1].toLong() and 4294967295L) + (sum0 ushr 32)
            values[1] = sum1.toInt()
            val sum2 = (sum1 ushr 32) + (values[2].toLong() and 4294967295L)
            values[2] = sum2.toInt()
            val carryOut = sum2 ushr 32
            if ((if (carryOut != 0L) Nat.incAt(5, values, 3) else 0) == 0) {
                if (!(values[4] == -1 && Nat160.gte(values, REDUCTION_LIMBS))) return
            }
            Nat.add33To(5, 21389, values)
        } else {
            // With nothing to add, only the final comparison against REDUCTION_LIMBS applies.
            if ((values[4] == -1) && Nat160.gte(values, REDUCTION_LIMBS)) {
                Nat.add33To(5, 21389, values)
            }
        }
    }

    @JvmStatic
    fun square(inputLimbs: IntArray, outputLimbs: IntArray) {
        val productLimbs = IntArray(10)
        Nat160.square(inputLimbs, productLimbs)
        reduce(productLimbs, outputLimbs)
    }

    @JvmStatic
    fun squareRepeated(
        iterations: Int,
        inputLimbs: IntArray,
        outputLimbs: IntArray
    ) {
        val productLimbs = IntArray(10)
        // Squares at least once even when iterations is zero or negative; iterations 3 turns x
        // into x^8. Each round squares the reduced output back into the same product buffer.
        Nat160.square(inputLimbs, productLimbs)
        var remaining = iterations
        while (true) {
            reduce(productLimbs, outputLimbs)
            remaining -= 1
            if (remaining <= 0) return
            Nat160.square(outputLimbs, productLimbs)
        }
    }

    @JvmStatic
    fun multiplyReduced(
        x: IntArray, y: IntArray, row: IntArray
    ) {
        // Computes x - y into row; on a borrow, subtracting 2^32 + 21389 with 160-bit wraparound
        // adds the REDUCTION_LIMBS value back.
        val borrow = Nat160.sub(x, y, row)
        if (borrow != 0) {
            Nat.sub33From(5, 21389, row)
        }
    }

    @JvmStatic
    fun reduceFinal(inputLimbs: IntArray, outputLimbs: IntArray) {
        // Shifts the input left by one bit, doubling it. A bit shifted out of limb 4, or a result
        // still at least REDUCTION_LIMBS, triggers one subtraction through add33To.
        val carryOut = Nat.shiftUpBit(5, inputLimbs, 0, outputLimbs)
        if (carryOut == 0) {
            if (!(outputLimbs[4] == -1 && Nat160.gte(outputLimbs, REDUCTION_LIMBS))) return
        }
        Nat.add33To(5, 21389, outputLimbs)
    }

    @JvmStatic
    fun equalsNullSafe(a: Any?, b: Any?): Boolean = if (a === b) true else a != null && a.equals(b)
}
