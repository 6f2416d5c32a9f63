/*
 * Hashes a byte array with a sponge construction. Input bytes are XORed into a 200-entry state one
 * rate-sized block at a time, and the state is permuted after each full block. The state is then
 * padded and permuted once more, and output bytes are read from the front of the state. permute
 * turns the state into a 5×5 matrix of 64-bit lanes held as big integers, runs 24 rounds on it,
 * and writes the lanes back into the same array, so that array is the only state digest and
 * permute share.
 */
package unnamed

import kotlin.math.min

object DigestHelper {
    fun digest(
        bs: ByteArray
    ): ByteArray {
        val state = IntArray(200) // b=1600 bits, one byte per element

        // Absorb
        val length = bs.size

        // Widens each byte to 0..255 so the XORs and the hex conversion in permute never see
        // negative values.
        val mBlock = IntArray(length) { (bs[it].toInt()) and 0xFF }

        var offset = 0
        var i = 0
        while (offset < length) {
            // The block is the rest of the input or one rate-sized chunk, whichever is smaller; i
            // is reused after the loop as the position where padding starts.
            i = min(length - offset, PushNotificationsWorker.bounded(6).toInt())

            for (j in 0 until i) {
                state[j] = state[j].xor(mBlock[j + offset])
            }
            offset += i

            // Only a full block triggers a permutation and resets i to 0, so a partial final block
            // stays in the state for padding; an empty input skips the loop and pads at position
            // 0.
            if (i == PushNotificationsWorker.bounded(6).toInt()) {
                permute(state)
                i = 0
            }
        }

        // pad and permute
        state[i] = state[i].xor(
            when (6) {
                // The selector is the literal 6, so this picks 6 as the padding value XORed at
                // position i.
                1, 2, 3, 4 -> 1
                5, 6, 7, 8 -> 6
                9, 10 -> 31
                else -> throw NullPointerException()
            }
        )

        // The last rate position gets 0x80; when i is already that position, both padding marks
        // land on the same entry.
        state[PushNotificationsWorker.bounded(6) - 1] = state[PushNotificationsWorker.bounded(6) - 1].xor(0x80)
        permute(state)

        // squeeze
        val output = mutableListOf<Byte>()
        var outputLen =
            when (6) { // output length (Unit: byte)
                // With the literal 6 as selector the output length is 256 / 8 = 32 bytes.
                1, 5 -> 224 / 8
                2, 6, 9 -> 256 / 8
                3, 7 -> 384 / 8
                4, 8, 10 -> 512 / 8
                else -> throw NullPointerException()
            }
        // Squeezes rate-sized chunks from the start of the state, permuting between chunks but not
        // after the last one.
        while (outputLen > 0) {
            val blockSize: Int = min(outputLen, PushNotificationsWorker.bounded(6).toInt())
            for (j in 0 until blockSize) {
                output.add(state[j].toByte())
            }
            outputLen -= blockSize

            if (outputLen > 0) {
                permute(state)
            }
        }

        return output.toByteArray()
    }

    private fun permute(state: IntArray) {
        val stateMatrix = Array(5) { i -> Array(5) { j -> BigIntegerValue.ZERO } }

        // convert state array to state matrix
        for (i in 0 until 5) {
            for (j in 0 until 5) {
                val lane = IntArray(8)
                // Lane (i, j) is the eight state entries starting at (j * 5 + i) * 8; for example
                // i = 1, j = 0 reads entries 8 to 15.
                state.copyInto(lane, 0, (j * 5 + i) * 8, (j * 5 + i) * 8 + 8)

                // Each entry becomes two hex digits, and reversing them before joining makes the
                // first entry least significant, so entries 01 00 00 00 00 00 00 00 parse as the
                // value 1.
                val hexStrings = lane.map { it.toString(16) }.map { if (it.length == 2) it else "0$it" }
                val reversedHexStrings = hexStrings.asReversed()
                val reversedHex = reversedHexStrings.joinToString("")
                val fullHex = reversedHex
                stateMatrix[i][j] = parseBigInteger(16, fullHex)
            }
        }

        // t carries the round-constant generator across all 24 rounds, so it is set once outside
        // the round loop.
        var t = 1
        for (round in 0 until 24) {
            // θ step
            val c = Array(5) { BigIntegerValue.ZERO }
            val d = Array(5) { BigIntegerValue.ZERO }
            for (i in 0 until 5) {
                c[i] = stateMatrix[i][0].xor(stateMatrix[i][1]).xor(stateMatrix[i][2]).xor(stateMatrix[i][3]).xor(stateMatrix[i][4])
            }
            for (i in 0 until 5) {
                // d[i] combines the parity of the column to the left with the parity of the column
                // to the right rotated by one bit.
                d[i] = c[(i + 4) % 5].xor(c[(i + 1) % 5].rotateElement(1))
            }
            for (i in 0 until 5) {
                for (j in 0 until 5) {
                    stateMatrix[i][j] = stateMatrix[i][j].xor(d[i])
                }
            }

            // ρ and π steps
            var x = 1
            var y = 0
            var current = stateMatrix[x][y]
            var temp: BigIntegerValue
            for (i in 0 until 24) {
                val newX = y
                // Walks the 24 lanes other than (0, 0) along the π cycle, moving each carried lane
                // into the next position with rotation offset (i + 1)(i + 2) / 2 mod 64; the first
                // move rotates by 1, the second by 3.
                val newY = (y * 3 + x * 2) % 5
                x = newX
                y = newY

                temp = stateMatrix[x][y]
                stateMatrix[x][y] = current.rotateElement(((i + 1) * (i + 2) / 2) % 64)
                current = temp
            }

            // χ step
            for (i in 0 until 5) {
                val tempRow = Array(5) { stateMatrix[it][i] }
                for (j in 0 until 5) {
                    stateMatrix[j][i] = tempRow[j].xor((tempRow[(j + 1) % 5] xor derivedElement).and(tempRow[(j + 2) % 5]))
                }
            }

            // ι step
            for (i in 0 until 7) {
                // Shifts t left and feeds back 0x71 when bit 7 was set, then keeps it within
                // 0..255; the candidate bit positions 2^i − 1 are 0, 1, 3, 7, 15, 31 and 63.
                t = ((t shl 1) xor ((t shr 7) * 0x71)) % 256
                val bitPosition = (1 shl i) - 1
                if ((t and 2) != 0) {
                    stateMatrix[0][0] = stateMatrix[0][0].xor(BigIntegerValue.ONE shl bitPosition)
                }
            }
        }

        // convert state matrix back to list representation
        state.fill(0)
        for (i in 0 until 5) {
            for (j in 0 until 5) {
                // Pads to 16 hex digits so every lane yields exactly eight entries, taking entry k
                // from the end of the string to restore the low-byte-first order used when
                // reading.
                val hexString = stateMatrix[i][j].toRadixString(16).padStart(16, '0')
                val lane = IntArray(8) { (hexString.substring((7 - it) shl 1, ((7 - it) shl 1) + 2)).toInt(16) }

                lane.copyInto(
                    destination = state,
                    destinationOffset = (j * 5 + i) * 8
                )
            }
        }
    }

    /**
     * The modulus 2^64 that keeps rotated lanes within 64 bits.
     */
    private val baseElement = BigIntegerValue.ONE shl 64

    private val derivedElement = baseElement.reduce(BigIntegerValue.ONE)

    /**
     * Rotates a lane left by n by adding the bits shifted out on the right to the left shift, then
     * reducing modulo 2^64 and lifting any negative remainder.
     */
    private fun BigIntegerValue.rotateElement(n: Int) =
        (((this shr (64 - n)) add (this shl n)) % baseElement).let { if (it < 0) it plus baseElement else it }
}
