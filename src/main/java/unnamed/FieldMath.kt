/*
 * Performs fixed-base scalar multiplication on points whose coordinates are ten-limb IntArray
 * fields, plus two unrelated static helpers. scalarMultBase splits a 32-byte scalar into 64 signed
 * 4-bit digits. For each digit it calls select, which picks a precomputed CachedPoint by position
 * from one of four base tables, copies it in with conditionalMove using isEqualByte masks, and
 * negates it for negative digits. Each selected point is added into the running point h: odd
 * digits first, then the sum is multiplied by 16, then even digits are added. The companion also
 * holds a blocking coroutine runner and a span-count average.
 */
package unnamed

import kotlinx.serialization.DeserializationStrategy

class FieldMath(
    @JvmField val tag: Byte,
    @JvmField val value: Any?,
) {

    companion object {

        @JvmField
        val EMPTY: Array<DeserializationStrategy<*>> = arrayOf()

        /**
         * Returns 1 when the bytes are equal, because x xor y is 0, 0 - 1 is -1, and -1 ushr 31
         * leaves 1. For x = 3 and y = 1, z is 2, zd is 1 and the shift gives 0.
         */
        @JvmStatic
        fun  isEqualByte(x: Byte, y: Byte): Int {
            val z = x.toInt() xor y.toInt() // 0: yes
            val zd = z - 1 // -1: yes
            val zdi = zd.toInt() // -1: yes
            val zdiu = zdi ushr 31 // 1: yes; 0: no
            return zdiu
        }

        @JvmStatic
        fun conditionalMove(t: CachedPoint, u: CachedPoint, b: Int) {
            /*
             * constant time
             * if b == 1: T=U
             * if b == 0: do nothing
             */
            cmovField(b, t.yPlusX, u.yPlusX)
            cmovField(b, t.yMinusX, u.yMinusX)
            cmovField(b, t.t2d, u.t2d)
        }


        /**
         * Loads into t the table point for |b| at row pos, or the neutral cached point when b is
         * 0, then negates it when b is negative.
         */
        @JvmStatic
        fun select(t: CachedPoint, pos: Int, b: Byte) {
            //     Compute the absolute value (if b<0 b=-b)
            val bnegative = b.toLong() ushr 63
            // This is the absolute value without a branch: for b = -3, bnegative is 1, -1 and -3
            // is -3, shifted gives -6, and -3 - (-6) is 3; for b >= 0 the mask is 0 and bits
            // equals b.
            val bits = (b - ((-bnegative.toInt() and b.toInt()) shl 1)).toByte()

            val table: Array<Array<CachedPoint>>
            if (pos <= 7) table = BASE_TABLE_0_7
            else if (pos <= 15) table = BASE_TABLE_8_15
            else if (pos <= 23) table = BASE_TABLE_16_23
            else table = BASE_TABLE_24_31

            // Default (1, 1, 0) stays in t when bits is 0, because none of the eight moves below
            // matches.
            setOne(t.yPlusX)
            setOne(t.yMinusX)
            setZero(t.t2d)

            val minusTa = IntArray(10)
            val minusTb = IntArray(10)
            val minusTc = IntArray(10)

            var row = table[pos]


            conditionalMove(t, row[0], isEqualByte(bits, 1.toByte()))
            conditionalMove(t, row[1], isEqualByte(bits, 2.toByte()))
            conditionalMove(t, row[2], isEqualByte(bits ,3.toByte()))
            conditionalMove(t, row[3], isEqualByte(bits ,4.toByte()))
            conditionalMove(t, row[4], isEqualByte(bits ,5.toByte()))
            conditionalMove(t, row[5], isEqualByte(bits ,6.toByte()))
            conditionalMove(t, row[6], isEqualByte(bits ,7.toByte()))
            conditionalMove(t, row[7], isEqualByte(bits ,8.toByte()))

            /*
             * Build the negated point
             */
            copyField(minusTa, t.yMinusX)
            copyField(minusTb, t.yPlusX)
            negateField(minusTc, t.t2d)

            //     Invert or not depending on bnegative
            cmovField(bnegative.toInt(), t.yPlusX, minusTa)
            cmovField(bnegative.toInt(), t.yMinusX, minusTb)
            cmovField(bnegative.toInt(), t.t2d, minusTc)
        }

        @JvmStatic
        fun scalarMultBase(
            h: IntArrayBuffers, p: ByteArray
        ) {
            val digits = ByteArray(64)
            val conv = IntArrayBuffers(2.toByte())
            val T = ConfigHolder8(29.toByte())
            val v = CachedPoint()

            v.yPlusX = IntArray(10)
            v.yMinusX = IntArray(10)
            v.t2d = IntArray(10)


            // Convert p to array of 4-bit numbers
            for (i in 0 until 32) {
                digits[i shl 1] = (p[i].toInt() and 0xf).toByte()
                digits[(i shl 1) + 1] = ((p[i].toInt() ushr 4) and 0xf).toByte()
            }

            // Change numbers to make them signed
            var carry = 0.toByte()
            // Recentres each digit into -8..7 and pushes the excess to the next digit. For 9 with
            // carry 0, 9 + 8 = 17 shifts to carry 1 and the digit becomes 9 - 16 = -7; for 7, 15
            // shifts to 0 and it stays 7.
            for (i in 0 until 63) {
                digits[i] = (digits[i] + carry).toByte()
                carry = ((digits[i] + 8).toByte().toInt() shr 4).toByte()
                digits[i] = (digits[i] - (carry.toInt() shl 4)).toByte() as Byte
            }

            // The last digit takes the final carry without being recentred.
            digits[63]  = (digits[63] + carry).toByte()


            // Start from the neutral element
            setZero(h.x)
            setOne(h.y)
            setOne(h.z)
            setZero(h.t)

            // Only odd digits are added here, using table row i / 2, so this pass gives the sum
            // that the doublings below scale by 16.
            var i = 1
            while (i < 64) {
                select(v, i / 2, digits[i])
                addCached(conv, h, v)
                toExtended(h, conv)
                i += 2
            }

            // Multiply by 16 with four doublings
            val projective = ConfigHolder8(29.toByte())
            copyField(projective.x as IntArray, h.x)
            copyField(projective.y as IntArray, h.y)
            copyField(projective.z as IntArray, h.z)
            doublePoint(conv, projective)
            toProjective(conv, T)
            doublePoint(conv, T)
            toProjective(conv, T)
            doublePoint(conv, T)
            toProjective(conv, T)
            doublePoint(conv, T)
            toExtended(h, conv)


            // Even digits use the same rows i / 2 without the factor of 16, completing the sum.
            i = 0
            while (i < 64) {
                select(v, i / 2, digits[i])
                addCached(conv, h, v)
                toExtended(h, conv)
                i += 2
            }
        }


        /**
         * Runs the suspend block on the calling thread until it finishes, passing Unit as its
         * argument, and returns the block's result.
         */
        @JvmStatic
        fun <T> runBlocking(block: suspend (Unit) -> T): T {
            // Clear the interrupted flag of the current thread
            Thread.interrupted()
            return kotlinx.coroutines.runBlocking {
                block(Unit)
            }
        }

        /**
         * Returns the integer mean of the items' spanCount plus the line's own spanCount. For
         * spans 1, 2, 2 the sum 5 divided by 3 gives 1, and t.spanCount is then added; an empty
         * list returns 0 before the division.
         */
        @JvmStatic
        fun averageOffset(t: MeasuredLazyLine): Int {
            if (t.items.isEmpty())
                return 0

            var averageOffset = 0
            for (i in t.items.indices) {
                averageOffset += t.items[i].spanCount
            }
            averageOffset = averageOffset / t.items.size + t.spanCount
            return  averageOffset
        }
    }
}
