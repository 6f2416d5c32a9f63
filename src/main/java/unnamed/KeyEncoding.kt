package unnamed

import java.math.BigInteger
import org.bouncycastle.util.encoders.Hex

/** Lowercase hex without prefix, the form the blockchain binding reads seeds and keys in. */
fun toHex(bytes: ByteArray): String = Hex.toHexString(bytes)

/** value as an unsigned big-endian array of exactly size bytes (left zero-padded). */
fun paddedBytes(size: Int, value: BigInteger): ByteArray {
    val raw = value.toByteArray()
    val start = if (raw.size > 1 && raw[0] == 0.toByte()) 1 else 0
    val length = raw.size - start
    require(length <= size) { "Input is too large to put in byte array of size $size" }
    val out = ByteArray(size)
    System.arraycopy(raw, start, out, size - length, length)
    return out
}

/** value as lowercase hex of exactly digits digits (left zero-padded, no prefix). */
fun paddedHex(digits: Int, value: BigInteger): String {
    val hex = value.toString(16)
    require(hex.length <= digits) { "Value $hex is larger than $digits digits" }
    return hex.padStart(digits, '0')
}

fun getBitcoinPath(index: Int): String = DerivationPaths.NATIVE_SEGWIT(index)

fun getLitecoinPath(index: Int): String = DerivationPaths.LITECOIN(index)

fun getSolanaPath(index: Int): String = DerivationPaths.SOLANA(index)
