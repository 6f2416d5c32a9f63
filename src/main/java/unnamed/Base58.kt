/*
 * Converts bytes to and from base-58 text by repeated in-place division through divideInPlace.
 * Encode divides a big-endian base-256 number by 58, and decode divides base-58 digits by 256.
 * Leading zero bytes and leading '1' characters map one to one. Digits are written from the end of
 * a buffer that is too large, and the unused front is trimmed.
 */
package unnamed

object Base58 {
    // Maps ASCII codes to digit values; -1 marks characters outside the alphabet.
    val decodeTable by unsafeLazy {
        IntArray(128) { -1 }.apply {
            "123456789ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnopqrstuvwxyz".forEachIndexed { index, char ->
                this[char.code] = index
            }
        }
    }

    fun encode(input: ByteArray): String {
        var byteArray =
            input.copyOf()
        if (byteArray.isEmpty()) {
            return ""
        }
        var i = 0
        while (i < byteArray.size && byteArray[i] == 0.toByte()) {
            i++
        }

        // Each byte needs fewer than 1.37 base-58 digits, so twice the byte count is always enough
        // room.
        val size = byteArray.size shl 1
        val encoded = CharArray(size)
        var j = size
        var offset = i
        while (offset < byteArray.size) {
            j -= 1
            // Each pass divides the remaining number by 58 and writes the remainder as the next
            // digit. For bytes 01 00 (256), the passes give 24 and then 4, so the text is "5R".
            encoded[j] = "123456789ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnopqrstuvwxyz"[divideInPlace(offset, 256, 58, byteArray)]
            if (byteArray[offset] == 0.toByte()) offset += 1
        }
        // Drops '1' digits written after the number has already reached zero. This can happen
        // because offset advances by at most one byte per pass.
        while (j < size && encoded[j] == '1') j += 1
        // Each leading zero byte becomes a leading '1'.
        while (--i >= 0) {
            j -= 1
            encoded[j] = '1'
        }
        return String(encoded, j, size - j)
    }

    fun decode(s: String): ByteArray {
        if (s.isEmpty()) {
            return ByteArray(0)
        }

        val input = ByteArray(s.length)
        s.forEachIndexed { idx, char ->
            val digit = decodeTable.getOrElse(char.code) { -1 }
            if (digit < 0) {
                throw NumberFormatException("Illegal character $char at position $idx")
            }
            input[idx] = digit.toByte()
        }

        var pos = 0
        while (pos < input.size && input[pos] == 0.toByte()) {
            pos++
        }
        val temp = ByteArray(s.length)
        var j = temp.size
        var start = pos
        while (start < input.size) {
            j -= 1
            temp[j] = divideInPlace(start, 58, 256, input).toByte()
            if (input[start] == 0.toByte()) {
                start += 1
            }
        }

        while (j < temp.size && temp[j] == 0.toByte()) {
            j++
        }

        // Starting pos bytes earlier keeps pos zero bytes, one for each leading '1', because temp
        // is zero-filled.
        return temp.copyOfRange(j - pos, temp.size)
    }

    // Divides the number held in bytes[offset..] (digits in the given base) in place and returns the remainder.
    fun divideInPlace(offset: Int, divisor: Int, modulo: Int, bytes: ByteArray): Int {
        var remainder = 0
        for (i in offset until bytes.size) {
            val index = i
            val byte = bytes[index]
            // The byte is read unsigned; divisor acts as the base of the stored digits and modulo
            // as the new base.
            val number = remainder * divisor + (byte.toInt() and 0xFF)
            bytes[index] = (number.toUInt() / modulo.toUInt()).toByte()
            remainder = (number.toUInt() % modulo.toUInt()).toInt()
        }
        return remainder
    }
}
