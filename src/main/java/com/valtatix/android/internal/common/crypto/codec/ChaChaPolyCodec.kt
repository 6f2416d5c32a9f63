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
 * ChaCha20-Poly1305, the envelope being base64 of type byte 0, the 12-byte nonce and the sealed text.
 */
class ChaChaPolyCodec(private val keyManagementRepository: KeyManagementRepository) {
    private val random = SecureRandom()

    fun encrypt(topic: Topic, payload: String): String {
        val nonce = ByteArray(NONCE_SIZE).also { random.nextBytes(it) }
        val sealed = cipher(true, keyManagementRepository.getSymmetricKey(topic), nonce, payload.toByteArray())
        return Base64.getEncoder().encodeToString(byteArrayOf(TYPE_0) + nonce + sealed)
    }

    /** A type-1 envelope: it carries the sender's public key, so a peer that knows no key of the topic yet can open it. */
    fun encrypt(topic: Topic, payload: String, senderPublicKey: String): String {
        val nonce = ByteArray(NONCE_SIZE).also { random.nextBytes(it) }
        val sealed = cipher(true, keyManagementRepository.getSymmetricKey(topic), nonce, payload.toByteArray())
        return Base64.getEncoder().encodeToString(byteArrayOf(TYPE_1) + senderPublicKey.hexToBytes() + nonce + sealed)
    }

    fun decrypt(topic: Topic, message: String): String {
        val envelope = Base64.getDecoder().decode(message)
        if (envelope[0] == TYPE_1) {
            // The key is the one the sender's public key shares with the key pair this side keeps for the topic.
            val senderPublicKey = envelope.copyOfRange(1, 1 + KEY_SIZE).toHex()
            val key = keyManagementRepository.sharedSymmetricKey(keyManagementRepository.getSelfPublicKey(topic), senderPublicKey)
            return String(cipher(false, key, envelope.copyOfRange(1 + KEY_SIZE, 1 + KEY_SIZE + NONCE_SIZE), envelope.copyOfRange(1 + KEY_SIZE + NONCE_SIZE, envelope.size)))
        }
        if (envelope[0] != TYPE_0) throw IllegalArgumentException("Unsupported envelope type ${envelope[0]}")
        val nonce = envelope.copyOfRange(1, 1 + NONCE_SIZE)
        val sealed = envelope.copyOfRange(1 + NONCE_SIZE, envelope.size)
        return String(cipher(false, keyManagementRepository.getSymmetricKey(topic), nonce, sealed))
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
