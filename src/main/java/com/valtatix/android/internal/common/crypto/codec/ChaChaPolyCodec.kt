package com.valtatix.android.internal.common.crypto.codec

import com.valtatix.android.internal.common.crypto.kmr.KeyManagementRepository
import com.valtatix.android.internal.common.crypto.kmr.KeyManagementRepository.Companion.hexToBytes
import com.valtatix.android.internal.common.crypto.kmr.KeyManagementRepository.Companion.toHex
import com.valtatix.foundation.common.model.Topic
import java.security.SecureRandom
import java.util.Base64
import org.bouncycastle.crypto.modes.ChaCha20Poly1305
import org.bouncycastle.crypto.params.AEADParameters
import org.bouncycastle.crypto.params.KeyParameter

/**
 * Seals the JSON-RPC payloads that travel on a topic with that topic's symmetric key:
 * ChaCha20-Poly1305, the envelope being base64 of type byte 0, the 12-byte nonce and the sealed text
 * (type 1 puts the sender's 32-byte public key after the type byte).
 */
class ChaChaPolyCodec(private val keyManagementRepository: KeyManagementRepository) {
    private val random = SecureRandom()

    /** With [senderPublicKey], a type-1 envelope: it carries the sender's public key, so a peer that knows no key of the topic yet can open it. */
    fun encrypt(topic: Topic, payload: String, senderPublicKey: String? = null): String {
        val nonce = ByteArray(NONCE_SIZE).also { random.nextBytes(it) }
        val sealed = cipher(true, keyManagementRepository.getSymmetricKey(topic), nonce, payload.toByteArray())
        val header = if (senderPublicKey == null) byteArrayOf(TYPE_0) else byteArrayOf(TYPE_1) + senderPublicKey.hexToBytes()
        return Base64.getEncoder().encodeToString(header + nonce + sealed)
    }

    fun decrypt(topic: Topic, message: String): String {
        val envelope = Base64.getDecoder().decode(message)
        if (envelope[0] != TYPE_0 && envelope[0] != TYPE_1) throw IllegalArgumentException("Unsupported envelope type ${envelope[0]}")
        // A type-1 key is the one the sender's public key shares with the key pair this side keeps for the topic.
        val start = if (envelope[0] == TYPE_1) 1 + KEY_SIZE else 1
        val key = if (envelope[0] == TYPE_1) {
            keyManagementRepository.sharedSymmetricKey(keyManagementRepository.getSelfPublicKey(topic), envelope.copyOfRange(1, start).toHex())
        } else {
            keyManagementRepository.getSymmetricKey(topic)
        }
        val nonce = envelope.copyOfRange(start, start + NONCE_SIZE)
        val sealed = envelope.copyOfRange(start + NONCE_SIZE, envelope.size)
        return String(cipher(false, key, nonce, sealed))
    }

    private fun cipher(encrypt: Boolean, key: ByteArray, nonce: ByteArray, input: ByteArray): ByteArray {
        val aead = ChaCha20Poly1305()
        aead.init(encrypt, AEADParameters(KeyParameter(key), 128, nonce))
        val out = ByteArray(aead.getOutputSize(input.size))
        val len = aead.processBytes(input, 0, input.size, out, 0)
        aead.doFinal(out, len)
        return out
    }

    private companion object {
        const val TYPE_0: Byte = 0
        const val TYPE_1: Byte = 1
        const val KEY_SIZE = 32
        const val NONCE_SIZE = 12
    }
}
