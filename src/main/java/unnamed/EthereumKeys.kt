package unnamed

import org.bouncycastle.crypto.digests.KeccakDigest
import org.bouncycastle.util.encoders.Hex

/** Ethereum account addresses from public keys (keccak-256) and their EIP-55 checksum form. */
object EthereumKeys {
    private fun keccak256(data: ByteArray): ByteArray {
        val digest = KeccakDigest(256)
        digest.update(data, 0, data.size)
        val out = ByteArray(32)
        digest.doFinal(out, 0)
        return out
    }

    /**
     * The lowercase 40-digit address (no 0x) of a public key given as hex x || y (128 digits, an
     * optional 0x prefix): the last 20 bytes of its keccak-256.
     */
    @JvmStatic
    fun getAddress(publicKeyHex: String): String {
        val hex = publicKeyHex.removePrefix("0x").removePrefix("0X")
        val hash = keccak256(Hex.decode(hex))
        return Hex.toHexString(hash.copyOfRange(12, 32))
    }

    /** EIP-55: a letter is upper-cased where the keccak of the lowercase address has a nibble >= 8. */
    @JvmStatic
    fun toChecksumAddress(address: String): String {
        val lower = address.removePrefix("0x").removePrefix("0X").lowercase()
        val hash = Hex.toHexString(keccak256(lower.toByteArray(Charsets.US_ASCII)))
        val sb = StringBuilder("0x")
        for (i in lower.indices) {
            val c = lower[i]
            sb.append(if (Character.digit(hash[i], 16) >= 8) c.uppercaseChar() else c)
        }
        return sb.toString()
    }
}
