package com.valtatix.android.internal.common.crypto.kmr

import com.valtatix.foundation.common.model.Topic
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.concurrent.ConcurrentHashMap
import org.bouncycastle.crypto.digests.SHA256Digest
import org.bouncycastle.crypto.generators.HKDFBytesGenerator
import org.bouncycastle.crypto.params.HKDFParameters
import org.bouncycastle.crypto.params.X25519PrivateKeyParameters
import org.bouncycastle.crypto.params.X25519PublicKeyParameters

/**
 * The SDK's keys: X25519 key pairs (the private key kept under its public key), the symmetric key
 * of each topic, and the derivations the protocol uses: a topic is the SHA-256 of its symmetric
 * key, and two parties' symmetric key is HKDF-SHA256 of their X25519 shared secret.
 */
class KeyManagementRepository {
    private val privateKeys = ConcurrentHashMap<String, ByteArray>()
    private val symKeys = ConcurrentHashMap<String, ByteArray>()
    private val selfPublicKeys = ConcurrentHashMap<String, String>()
    private val random = SecureRandom()

    /** Makes a key pair, keeps its private half and returns the public key as hex. */
    fun generateAndStoreX25519KeyPair(): String {
        val privateKey = X25519PrivateKeyParameters(random)
        val publicKey = privateKey.generatePublicKey().encoded.toHex()
        privateKeys[publicKey] = privateKey.encoded
        return publicKey
    }

    /** A fresh random symmetric key, stored under the topic it names; returns that topic. */
    fun generateAndStoreSymmetricKey(): Pair<Topic, ByteArray> {
        val key = ByteArray(32).also { random.nextBytes(it) }
        val topic = topicOf(key)
        symKeys[topic.value] = key
        return topic to key
    }

    fun setKey(symmetricKey: ByteArray, topic: Topic) {
        symKeys[topic.value] = symmetricKey
    }

    /** The key pair this side keeps for a topic whose peer is not known yet (the answer to a sign-in comes on it). */
    fun setSelfPublicKey(topic: Topic, publicKey: String) {
        selfPublicKeys[topic.value] = publicKey
    }

    fun getSelfPublicKey(topic: Topic): String =
        selfPublicKeys[topic.value] ?: throw IllegalStateException("No key pair for topic ${topic.value}")

    fun getSymmetricKey(topic: Topic): ByteArray =
        symKeys[topic.value] ?: throw IllegalStateException("No symmetric key for topic ${topic.value}")

    fun removeKeys(topic: Topic) {
        symKeys.remove(topic.value)
        selfPublicKeys.remove(topic.value)
    }

    /**
     * The symmetric key shared by the key pair of [selfPublicKey] and the peer's [peerPublicKey],
     * stored under its topic, which it returns.
     */
    fun generateTopicFromKeyAgreement(selfPublicKey: String, peerPublicKey: String): Topic {
        val symKey = sharedSymmetricKey(selfPublicKey, peerPublicKey)
        val topic = topicOf(symKey)
        symKeys[topic.value] = symKey
        return topic
    }

    fun sharedSymmetricKey(selfPublicKey: String, peerPublicKey: String): ByteArray {
        val privateKey = privateKeys[selfPublicKey] ?: throw IllegalStateException("No private key for $selfPublicKey")
        val secret = ByteArray(32)
        X25519PrivateKeyParameters(privateKey, 0).generateSecret(X25519PublicKeyParameters(peerPublicKey.hexToBytes(), 0), secret, 0)
        val hkdf = HKDFBytesGenerator(SHA256Digest())
        hkdf.init(HKDFParameters(secret, null, null))
        return ByteArray(32).also { hkdf.generateBytes(it, 0, 32) }
    }

    companion object {
        @JvmStatic
        fun topicOf(symKey: ByteArray): Topic = Topic(MessageDigest.getInstance("SHA-256").digest(symKey).toHex())

        @JvmStatic
        fun ByteArray.toHex(): String = joinToString("") { "%02x".format(it) }

        @JvmStatic
        fun String.hexToBytes(): ByteArray = ByteArray(length / 2) { substring(it * 2, it * 2 + 2).toInt(16).toByte() }
    }
}
