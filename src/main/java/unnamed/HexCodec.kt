package unnamed

import okio.ByteString.Companion.decodeHex
import okio.ByteString.Companion.encodeUtf8
import okio.ByteString.Companion.toByteString

/* Hex text to bytes and back (okio's ByteString hex codec, lower case out). */
object HexCodec {
    @JvmStatic fun decode(hex: String): ByteArray = hex.decodeHex().toByteArray()

    @JvmStatic fun encode(bytes: ByteArray): String = bytes.toByteString().hex()

    /** The text's UTF-8 bytes, hex-encoded. */
    @JvmStatic fun encode(text: String): String = text.encodeUtf8().hex()
}
