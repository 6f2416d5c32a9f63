/*
 * Converts private keys to and from compressed WIF strings for one network prefix, where the
 * checked Base58 payload is the prefix byte, the key bytes, then a flag byte 1.
 */
package unnamed

class WifCodec(private val prefix: Int) {
    fun decodeWif(wif: String): ByteArray? {
        val decoded = Base58.decodeChecked(wif)
        if (decoded.size != 34) {
            Logger3.warn("Invalid compressed WIF length")
            return null
        }
        // The mask reads the byte as unsigned (0..255), so a prefix such as 0x80 matches instead
        // of comparing as -128.
        val netId = decoded[0].toInt() and 0xFF
        if (netId != prefix) {
            Logger3.warn("WIF belongs to another network")
            return null
        }
        if (decoded.isEmpty()) {
            DebugLog.log("Array is empty.")
            return null
        } else if (decoded[decoded.size - 1] != 1.toByte()) {
            Logger3.warn("Uncompressed WIF is not supported")
            return null
        }
        // Of the 34 bytes, this keeps indices 1 to 32, a 32-byte key.
        val key = decoded.copyOfRange(1, decoded.size - 1)
        key.check()
        return key
    }

    fun encodeWif(data: ByteArray): String {
        data.check()
        val stripped = data + byteArrayOf(1)
        return Base58.encodeChecked(prefix, stripped)
    }
}
