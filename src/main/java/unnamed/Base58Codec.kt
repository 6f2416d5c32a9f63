package unnamed

import java.util.Base64

/**
 * The text encoding of the group call's signalling payloads (the jsep of KRAKEN_* requests and the
 * data of their answers): despite the name, Base64 of the UTF-8 text, as the other copy of the
 * same KRAKEN_ANSWER code (Base64Text: "The SDP travels as Base64 of its JSON form") has it.
 */
object Base58Codec {
    @JvmStatic
    fun encode(text: String): String = Base64.getEncoder().encodeToString(text.toByteArray(Charsets.UTF_8))

    @JvmStatic
    fun decode(text: String?): ByteArray = Base64.getDecoder().decode(text.orEmpty())
}
