/*
 * Bridges coroutine Deferred and Job objects to a CompletableListenableFuture, does overflow-aware
 * Long arithmetic (checked add, saturating multiply, rounded division, binary gcd), and computes
 * on bit-packed polynomials over GF(2) in two sizes: 163 bits in three words and 233 bits in four.
 * In the field code, a carry-less multiply (multiply6 or multiply4, built on clmul or
 * clmulAccumulate) or a word expansion produces a double-width value. reduce6 or reduce8 then
 * folds that value back to field size. multiplyReduce and squareNTimes chain these steps, and
 * xorLimbs6 and xorLimbs8 XOR whole double-width words.
 */
package unnamed

import java.math.RoundingMode
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.withTimeoutOrNull

@JvmField
val FIELD_POLY: LongArray = longArrayOf(-5270498306774157648L, 5270498306774195053L, 19634136210L)

/**
 * Adds two 6-word values over GF(2), where addition is XOR; each index is read before it is
 * written, so out may be the same array as left or right.
 */
fun xorLimbs6(left: LongArray, right: LongArray, out: LongArray) {
    out[0] = left[0] xor right[0]
    out[1] = left[1] xor right[1]
    out[2] = left[2] xor right[2]
    out[3] = left[3] xor right[3]
    out[4] = left[4] xor right[4]
    out[5] = left[5] xor right[5]
}

fun xorLimbs8(left: LongArray, right: LongArray, out: LongArray) {
    out[0] = left[0] xor right[0]
    out[1] = left[1] xor right[1]
    out[2] = left[2] xor right[2]
    out[3] = left[3] xor right[3]
    out[4] = left[4] xor right[4]
    out[5] = left[5] xor right[5]
    out[6] = left[6] xor right[6]
    out[7] = left[7] xor right[7]
}

/**
 * Builds the future and its completer and links them both ways before registering the handler,
 * because invokeOnCompletion runs the handler at once if deferred has already completed. The tag
 * holds NullChecks' class until registration returns, then becomes the caller's tag. If
 * registration throws an Exception, it is set on the returned future instead of being thrown.
 */
fun fromDeferred(tag: String, deferred: CompletableDeferred<*>): CompletableListenableFuture {
    val xh = FutureCompleter()
    xh.future = ListenableFutureSetter()
    val ai = CompletableListenableFuture(xh)
    xh.completer = ai
    xh.tag = NullChecks::class.java
    try {
        deferred.invokeOnCompletion(DispatchFunction1(xh, deferred, 7.toByte()))
        xh.tag = tag
        return ai
    } catch (e: Exception) {
        ai.setException(e)
        return ai
    }
}

/**
 * Same wiring as fromDeferred, with a TaggedFunction handler and a fixed tag.
 */
fun fromJob(job: Job): CompletableListenableFuture {
    val xh = FutureCompleter()
    xh.future = ListenableFutureSetter()
    val ai = CompletableListenableFuture(xh)
    xh.completer = ai
    xh.tag = NullChecks::class.java
    try {
        job.invokeOnCompletion(TaggedFunction(15.toByte(), xh))
        xh.tag = "Job.asListenableFuture"
        return ai
    } catch (e: Exception) {
        ai.setException(e)
        return ai
    }
}

/**
 * Returns true only when await finishes within timeoutMillis with a non-null value; a timeout and
 * a Deferred completing with null both give false. Timing out cancels only this await, not
 * deferred, and a failed deferred rethrows its exception from await.
 */
suspend fun awaitWithTimeout(deferred: Deferred<*>, timeoutMillis: Long): Boolean {
    return withTimeoutOrNull(timeoutMillis) { deferred.await() } != null
}

fun checkedAdd3(
    j: Long,
    j2: Long,
): Long {
    val j3 = j + j2
    // Overflow is possible only when both operands share a sign, and it then shows as a sum whose
    // sign differs from j. Example: Long.MAX_VALUE + 1 gives j xor j2 >= 0 and a negative j3, so
    // the error path is taken.
    if ((j xor j2) < 0 || (j xor j3) >= 0) {
        return j3
    }
    Errors2.throwArithmetic(BundleFactory.concat(HashCombiner.concat(j, "overflow: checkedAdd(", ", "), j2, ")"))
    return 0
}

fun divideRounded(
    j: Long,
    j2: Long,
    roundingMode: RoundingMode,
): Long {
    // Truncating division: j4 rounds toward zero and the remainder e takes the sign of j; j2 == 0
    // throws ArithmeticException here.
    val j4 = j / j2
    val e = j - (j2 * j4)
    if (e == 0L) {
        return j4
    }
    // Sign of the exact quotient: (j xor j2) shr 63 is -1 when the signs differ and 0 otherwise,
    // and or 1 turns that into -1 or 1. Rounding away from zero means adding this sign to j4.
    val sign = (j xor j2 shr 63).toInt() or 1
    val roundIncrement = when (roundingMode) {
        // Reached only with a nonzero remainder, so requireExactRounding always receives false
        // here.
        RoundingMode.UNNECESSARY -> {
            ComposeHelpers.requireExactRounding(e == 0L)
            false
        }

        RoundingMode.DOWN -> false
        RoundingMode.FLOOR -> sign < 0
        RoundingMode.UP -> true
        RoundingMode.CEILING -> sign > 0

        RoundingMode.HALF_DOWN, RoundingMode.HALF_UP, RoundingMode.HALF_EVEN -> {
            val abs = Math.abs(e)
            // compare equals 2*|e| - |j2|, computed as a difference so e is never doubled:
            // positive means past halfway, zero an exact tie. Example: -7 / 2 with HALF_EVEN gives
            // j4 = -3, e = -1, sign = -1, compare = 0; j4 is odd, so the result is -4.
            val compare = abs - (Math.abs(j2) - abs)
            if (compare == 0L) {
                roundingMode == RoundingMode.HALF_UP || (roundingMode == RoundingMode.HALF_EVEN && (j4 and 1L) != 0L)
            } else {
                compare > 0
            }
        }
    }
    return if (roundIncrement) j4 + sign else j4
}

fun gcd(
    a: Long,
    b: Long,
): Long {
    // gcd(0, b) is b, and gcd(0, 0) is 0.
    ComposeHelpers.requireNonNegative(a, "a")
    ComposeHelpers.requireNonNegative(b, "b")
    if (a == 0L) {
        return b
    }
    if (b == 0L) {
        return a
    }
    // The common power of two is min(aTz, bTz), restored by the final shift; both working values
    // stay odd from here on.
    val aTz = java.lang.Long.numberOfTrailingZeros(a)
    var aa = a shr aTz
    val bTz = java.lang.Long.numberOfTrailingZeros(b)
    var bb = b shr bTz
    while (aa != bb) {
        // Branch-free step: mask is -1 when aa < bb, so xorMask is min or 0, next becomes |aa -
        // bb| and bb becomes min(aa, bb). The difference of two odd values is even and nonzero, so
        // stripping its trailing zeros keeps aa odd. Example gcd(12, 18): aa = 3, bb = 9, min =
        // -6, so bb = 3 and aa = 3, ending with 3 shl 1 = 6.
        val min = aa - bb
        val mask = min shr 63
        val xorMask = mask and min
        val next = min - xorMask - xorMask
        bb += xorMask
        aa = next shr java.lang.Long.numberOfTrailingZeros(next)
    }
    return aa shl Math.min(aTz, bTz)
}

// Splits four 64-bit words into 59-bit limbs.
fun reduce4(
    input: LongArray,
    out: LongArray,
) {
    // Limb k holds bits 59k to 59k+58. out[3] is unmasked and takes the rest; for an input of at
    // most 233 bits it holds at most 56 bits, and bits of w3 above bit 48 are shifted out.
    val w0 = input[0]
    val w1 = input[1]
    val w2 = input[2]
    val w3 = input[3]
    out[0] = w0 and 0x7ffffffffffffffL
    out[1] = ((w0 ushr 59) xor (w1 shl 5)) and 0x7ffffffffffffffL
    out[2] = ((w1 ushr 54) xor (w2 shl 10)) and 0x7ffffffffffffffL
    out[3] = (w2 ushr 49) xor (w3 shl 15)
}

// Carry-less multiplication of two 3-word values using 55-bit limbs; writes a 6-word product.
fun multiply6(
    a: LongArray,
    b: LongArray,
    out: LongArray,
) {
    // Each operand is cut into 55-bit limbs lo, mid and hi (bits 0-54, 55-109, 110 up), so a
    // 163-bit operand leaves hi 53 bits wide.
    val a0 = a[0]
    val a1 = a[1]
    val aHi = (a1 ushr 46) xor (a[2] shl 18)
    val aMid = ((a0 ushr 55) xor (a1 shl 9)) and 0x7fffffffffffffL
    val aLo = a0 and 0x7fffffffffffffL
    val b0 = b[0]
    val b1 = b[1]
    val bHi = (b1 ushr 46) xor (b[2] shl 18)
    val bMid = ((b0 ushr 55) xor (b1 shl 9)) and 0x7fffffffffffffL
    val bLo = b0 and 0x7fffffffffffffL
    val term = LongArray(10)
    // term receives five 2-limb products at offsets 0, 2, 4, 6, 8: the operands as polynomials in
    // the limb variable, evaluated at 0, infinity, 1, x and x + 1, where x is a one-bit shift.
    // Over GF(2), (x + 1)^2 = x^2 + 1, so aSum xor aShifted is the value at x + 1.
    clmul(aLo, bLo, term, 0)
    clmul(aHi, bHi, term, 2)
    val aSum = aLo xor aMid xor aHi
    val bSum = bLo xor bMid xor bHi
    clmul(aSum, bSum, term, 4)
    val aShifted = (aMid shl 1) xor (aHi shl 2)
    val bShifted = (bMid shl 1) xor (bHi shl 2)
    clmul(aLo xor aShifted, bLo xor bShifted, term, 6)
    clmul(aSum xor aShifted, bSum xor bShifted, term, 8)
    val t6 = term[6]
    val t68 = term[8] xor t6
    val t7 = term[7]
    val t79 = t7 xor term[9]
    val t0 = term[0]
    val t1 = term[1]
    val mid0 = t1 xor t0 xor term[4]
    val mid1 = t1 xor term[5]
    val t2 = term[2]
    val u0 = t0 xor ((t68 shl 1) xor t6) xor (t2 shl 4) xor (t2 shl 1)
    val t3 = term[3]
    val u1 = mid0 xor (t68 xor (t79 shl 1) xor t7) xor (t3 shl 4) xor (t3 shl 1) xor (u0 ushr 55)
    val u2 = mid1 xor t79 xor (u1 ushr 55)
    // Interpolating the five values needs division by x and by x + 1. ushr 1 divides by x, pulling
    // the next limb's low bit into bit 54. The shift-and-XOR doublings after it form the running
    // XOR of all lower bits, which divides by x + 1, and bit 54 carries that running XOR into the
    // next limb.
    var p0 = ((u0 and 0x7fffffffffffffL) ushr 1) xor ((u1 and 1L) shl 54)
    val q2 = u2 ushr 1
    p0 = p0 xor (p0 shl 1)
    p0 = p0 xor (p0 shl 2)
    p0 = p0 xor (p0 shl 4)
    p0 = p0 xor (p0 shl 8)
    p0 = p0 xor (p0 shl 16)
    p0 = (p0 xor (p0 shl 32)) and 0x7fffffffffffffL
    var p1 = ((u1 and 0x7fffffffffffffL) ushr 1) xor ((u2 and 1L) shl 54) xor (p0 ushr 54)
    p1 = p1 xor (p1 shl 1)
    p1 = p1 xor (p1 shl 2)
    p1 = p1 xor (p1 shl 4)
    p1 = p1 xor (p1 shl 8)
    p1 = p1 xor (p1 shl 16)
    p1 = (p1 xor (p1 shl 32)) and 0x7fffffffffffffL
    var p2 = q2 xor (p1 ushr 54)
    p2 = p2 xor (p2 shl 1)
    p2 = p2 xor (p2 shl 2)
    p2 = p2 xor (p2 shl 4)
    p2 = p2 xor (p2 shl 8)
    p2 = p2 xor (p2 shl 16)
    p2 = p2 xor (p2 shl 32)
    out[0] = t0
    val z1 = mid0 xor p0 xor t2
    out[1] = z1
    val z2 = mid1 xor p1 xor p0 xor t3
    out[2] = z2
    val z3 = p2 xor p1
    out[3] = z3
    val z4 = p2 xor term[2]
    out[4] = z4
    val z5 = term[3]
    out[5] = z5
    // Packs the 55-bit-spaced coefficients z0 to z5 into 64-bit words, limb k starting at bit 55k;
    // z1 shl 55 fills bits 55-63 of word 0.
    out[0] = t0 xor (z1 shl 55)
    out[1] = (z1 ushr 9) xor (z2 shl 46)
    out[2] = (z2 ushr 18) xor (z3 shl 37)
    out[3] = (z3 ushr 27) xor (z4 shl 28)
    out[4] = (z4 ushr 36) xor (z5 shl 19)
    out[5] = z5 ushr 45
}

// Carry-less multiplication of two 4-word values using 59-bit limbs; writes an 8-word product.
fun multiply4(
    a: LongArray,
    b: LongArray,
    out: LongArray,
) {
    // Both operands are recut into 59-bit limbs so each limb product fits clmulAccumulate. The
    // steps follow a Karatsuba-style pattern: diagonal products, pairwise-sum products and the
    // all-sum product, with the running XOR loops spreading earlier products into the positions
    // later ones need.
    val redA = LongArray(4)
    val redB = LongArray(4)
    reduce4(a, redA)
    reduce4(b, redB)
    val terms = LongArray(8)
    // Products are XORed into out, never stored, so out must be all zero on entry; multiplyReduce8
    // passes a fresh array.
    clmulAccumulate(terms, redA[0], redB[0], out, 0)
    clmulAccumulate(terms, redA[1], redB[1], out, 1)
    clmulAccumulate(terms, redA[2], redB[2], out, 2)
    clmulAccumulate(terms, redA[3], redB[3], out, 3)
    var i = 5
    while (i > 0) {
        out[i] = out[i] xor out[i - 1]
        i--
    }
    clmulAccumulate(terms, redA[0] xor redA[1], redB[0] xor redB[1], out, 1)
    clmulAccumulate(terms, redA[2] xor redA[3], redB[2] xor redB[3], out, 3)
    var j = 7
    while (j > 1) {
        out[j] = out[j] xor out[j - 2]
        j--
    }
    clmulAccumulate(
        terms,
        redA[0] xor redA[2] xor (redA[1] xor redA[3]),
        redB[0] xor redB[2] xor (redB[1] xor redB[3]),
        out,
        3,
    )
    // recentB gathers the two remaining pairwise products across three limbs, added into out[2] to
    // out[5] below.
    val recentB = LongArray(3)
    clmulAccumulate(terms, redA[0] xor redA[2], redB[0] xor redB[2], recentB, 0)
    clmulAccumulate(terms, redA[1] xor redA[3], redB[3] xor redB[1], recentB, 1)
    val c2 = out[2] xor recentB[0]
    out[2] = c2
    val c3 = out[3] xor (recentB[0] xor recentB[1])
    out[3] = c3
    val c4 = out[4] xor (recentB[1] xor recentB[2])
    out[4] = c4
    val c5 = out[5] xor recentB[2]
    out[5] = c5
    val c0 = out[0]
    val c1 = out[1]
    val c6 = out[6]
    val c7 = out[7]
    // Packs eight 59-bit-spaced limbs into 64-bit words, limb k starting at bit 59k; for example
    // c2 shl 54 lands at bit 118 = 2 * 59.
    out[0] = c0 xor (c1 shl 59)
    out[1] = (c1 ushr 5) xor (c2 shl 54)
    out[2] = (c2 ushr 10) xor (c3 shl 49)
    out[3] = (c3 ushr 15) xor (c4 shl 44)
    out[4] = (c4 ushr 20) xor (c5 shl 39)
    out[5] = (c5 ushr 25) xor (c6 shl 34)
    out[6] = (c6 ushr 30) xor (c7 shl 29)
    out[7] = c7 ushr 35
}

fun clmul(a: Long, b: Long, out: LongArray, offset: Int) {
    val b1 = b shl 1
    val b2 = b shl 2
    // table[i] is b times the 3-bit polynomial i, so b must stay within 55 bits for table[7] shl 6
    // to fit a word.
    val table = LongArray(8)
    table[1] = b
    table[2] = b1
    table[3] = table[2] xor b
    table[4] = b2
    table[5] = table[4] xor b
    table[6] = table[3] shl 1
    table[7] = table[6] xor b

    // Bits 0-1 of a come from this lookup, then 9-bit windows at shifts 47, 38, ..., 2 cover bits
    // 2-55; each window combines three 3-bit lookups at offsets 0, 3 and 6. Bits pushed past bit
    // 63 go into carry, and shift never reaches 0, so 64 - shift is a valid shift count.
    var result = table[a.toInt() and 3]
    var carry = 0L
    var shift = 47
    while (shift > 0) {
        val index = (a ushr shift).toInt()
        val lo = table[index and 7]
        val mid = table[(index ushr 3) and 7] shl 3
        val hi = table[(index ushr 6) and 7] shl 6
        val combined = lo xor mid xor hi
        result = result xor (combined shl shift)
        carry = carry xor (combined ushr (64 - shift))
        shift -= 9
    }
    // Output is two 55-bit-spaced limbs: bits 0-54 in out[offset], and in out[offset + 1] the
    // result's bits 55-63 followed by carry from bit 64 on.
    out[offset] = result and 36028797018963967L
    val aaa = result ushr 55
    val hh = carry
    out[offset + 1] = aaa xor (hh shl 9)
}

// Uses term as the lookup table and XORs the product into out.
fun clmulAccumulate(term: LongArray, a: Long, b: Long, out: LongArray, offset: Int) {
    // term[0] is never written and must be zero, as in a freshly allocated array. b up to 59 bits
    // keeps term[7] shl 3 within a word, and the 6-bit windows below cover 60 bits of a.
    term[1] = b
    term[2] = b shl 1
    term[3] = term[2] xor b
    term[4] = b shl 2
    term[5] = term[4] xor b
    term[6] = term[3] shl 1
    term[7] = term[6] xor b

    val lo = a.toInt()
    var result = term[lo and 7] xor (term[(lo ushr 3) and 7] shl 3)
    var cc = 0L
    var shift = 54
    while (shift > 0) {
        val index = (a ushr shift).toInt()
        val idx1 = index and 7
        val idx2 = (index ushr 3) and 7
        val x = term[idx1] xor (term[idx2] shl 3)
        result = result xor (x shl shift)
        cc = cc xor (x ushr (64 - shift))
        shift -= 6
    }
    // XORing rather than storing lets calls at overlapping offsets sum their products; the low 59
    // bits go to out[offset] and bits 59 and up to out[offset + 1].
    out[offset] = out[offset] xor (result and 0x7ffffffffffffffL)
    val carry = result ushr 59
    out[offset + 1] = out[offset + 1] xor (carry xor (cc shl 5))
}

/**
 * Fills six words from three, two per input word. The mask on out[5] drops the sign extension of
 * the Int result, so only its low 32 bits remain.
 */
fun expandInput(input: LongArray, out: LongArray) {
    BitSpreader.spreadInto(0, input[0], out)
    BitSpreader.spreadInto(2, input[1], out)
    val l = input[2]
    out[4] = BitSpreader.spreadToLong(l.toInt())
    out[5] = BitSpreader.spreadToInt((l ushr 32).toInt()).toLong() and 4294967295L
}

/**
 * The product goes to a temporary array first, so out may be the same array as a or b.
 */
fun multiplyReduce6(a: LongArray, b: LongArray, out: LongArray) {
    val tmp = LongArray(6)
    multiply6(a, b, tmp)
    reduce6(tmp, out)
}

fun multiplyReduce8(a: LongArray, b: LongArray, out: LongArray) {
    val tmp = LongArray(8)
    multiply4(a, b, tmp)
    reduce8(tmp, out)
}

fun propagateTo(source: Deferred<*>, target: CompletableDeferred<*>) {
    // The handler runs when source completes, or at once if it already has.
    source.invokeOnCompletion(DispatchFunction1(source, target, 6.toByte()))
}

// Reduces a 6-word product to a 163-bit value in 3 words.
fun reduce6(input: LongArray, out: LongArray) {
    // Folds bits 163 and up back down using x^163 = x^7 + x^6 + x^3 + 1, so a bit at 163 + k is
    // XORed in at k, k + 3, k + 6 and k + 7. Example: bit 0 of w5 (position 320) lands at 157,
    // 160, 163 and 164, which are shifts 29, 32, 35, 36 of word 2. Words 5 and 4 fold first, then
    // r8. The bits of r9 from bit 35 up, r10, are folded once more into word 0.
    val w0 = input[0]; val w1 = input[1]; val w2 = input[2]; val w3 = input[3]; val w4 = input[4]; val w5 = input[5]
    val r8 = w3 xor ((w5 ushr 35) xor (w5 ushr 32) xor (w5 ushr 29) xor (w5 ushr 28))
    val r9 = w2 xor ((w5 shl 29) xor (w5 shl 32) xor (w5 shl 35) xor (w5 shl 36)) xor
        ((w4 ushr 35) xor (w4 ushr 32) xor (w4 ushr 29) xor (w4 ushr 28))
    val r10 = r9 ushr 35
    out[0] = w0 xor ((r8 shl 29) xor (r8 shl 32) xor (r8 shl 35) xor (r8 shl 36)) xor r10 xor (r10 shl 3) xor (r10 shl 6) xor (r10 shl 7)
    out[1] = w1 xor ((w4 shl 29) xor (w4 shl 32) xor (w4 shl 35) xor (w4 shl 36)) xor
        ((r8 ushr 35) xor (r8 ushr 32) xor (r8 ushr 29) xor (r8 ushr 28))
    out[2] = r9 and 34359738367L
}

// Reduces an 8-word product to a 233-bit value in 4 words.
fun reduce8(input: LongArray, out: LongArray) {
    // Uses x^233 = x^74 + 1: a bit at 233 + k is XORed in at k and k + 74. Example: bit 0 of w7
    // (position 448) lands at 215 and 289, that is w7 shl 23 in word 3 and w7 shl 33 in word 4.
    // r13, the bits of word 3 from bit 41 up, folds into word 0 and at shift 10 into word 1 (bit
    // 74).
    val w0 = input[0]; val w1 = input[1]; val w2 = input[2]; val w3 = input[3]
    val w4 = input[4]; val w5 = input[5]; val w6 = input[6]; val w7 = input[7]
    val r10 = w5 xor (w7 ushr 31)
    val r11 = w4 xor (w7 ushr 41) xor (w7 shl 33) xor (w6 ushr 31)
    val r12 = w3 xor (w7 shl 23) xor (w6 ushr 41) xor (w6 shl 33) xor (r10 ushr 31)
    val r13 = r12 ushr 41
    out[0] = w0 xor (r11 shl 23) xor r13
    out[1] = w1 xor (r10 shl 23) xor (r11 ushr 41) xor (r11 shl 33) xor (r13 shl 10)
    out[2] = w2 xor (w6 shl 23) xor (r10 ushr 41) xor (r10 shl 33) xor (r11 ushr 31)
    out[3] = r12 and 0x1ffffffffffL
}

fun saturatedMultiply(a: Long, b: Long): Long {
    // The summed leading zeros of a, ~a, b and ~b bound the product's width: above 65 it fits,
    // below 64 the result is always saturated, and at 64 or 65 the product is checked by dividing
    // back. Negative a with b == Long.MIN_VALUE goes straight to saturated. Example: 2^32 * 2^31
    // sums 31 + 0 + 32 + 0 = 63, giving Long.MAX_VALUE.
    val totalLeading = java.lang.Long.numberOfLeadingZeros(a) +
            java.lang.Long.numberOfLeadingZeros(a.inv()) +
            java.lang.Long.numberOfLeadingZeros(b) +
            java.lang.Long.numberOfLeadingZeros(b.inv())
    if (totalLeading <= 65) {
        // Long.MAX_VALUE when the signs match; when they differ, adding 1 wraps to Long.MIN_VALUE.
        val saturated = Long.MAX_VALUE + ((a xor b) ushr 63)
        if (totalLeading >= 64 && (a >= 0L || b != Long.MIN_VALUE)) {
            val product = a * b
            if (a != 0L && (product / a) != b) {
                return saturated
            }
            return product
        }
        return saturated
    }
    return a * b
}

fun squareReduce4(input: LongArray, out: LongArray) {
    val expanded = LongArray(8)
    LimbExpander.expand(4, input, expanded)
    reduce8(expanded, out)
}

/**
 * Runs one expand-and-reduce pass, then count - 1 more on out in place, so a count of 1 or less
 * still gives one pass. Example: count = 3 passes the checks 3 > 1 and 2 > 1, three passes in
 * total. out may alias input, since each pass reads into the separate expanded array before
 * reduce6 writes out.
 */
fun squareNTimes6(count: Int, input: LongArray, out: LongArray) {
    val expanded = LongArray(6)
    expandInput(input, expanded)
    reduce6(expanded, out)
    var remaining = count
    while (remaining-- > 1) {
        expandInput(out, expanded)
        reduce6(expanded, out)
    }
}

/**
 * Same pass counting as squareNTimes6, on 4-word values via LimbExpander and reduce8.
 */
fun squareNTimes8(count: Int, input: LongArray, out: LongArray) {
    val expanded = LongArray(8)
    LimbExpander.expand(4, input, expanded)
    reduce8(expanded, out)
    var remaining = count
    while (remaining-- > 1) {
        LimbExpander.expand(4, out, expanded)
        reduce8(expanded, out)
    }
}

fun requireNotNull(value: Any?, name: String) {
    if (value == null) {
        Errors2.throwNullPointer("${name} must not be null")
    }
}
