package unnamed

import org.bouncycastle.crypto.params.Ed25519PrivateKeyParameters

/** Raw key bytes of a Solana key pair. */
class SolanaKey(val bytes: ByteArray?)

/**
 * An Ed25519 key pair built from a 32-byte private seed. secretKey is the 64-byte Solana form
 * (seed || public key); toPublicKey gives the 32-byte public key.
 */
class SolanaKeyPair(seed: ByteArray) {
    private val publicBytes: ByteArray = Ed25519PrivateKeyParameters(seed, 0).generatePublicKey().encoded

    val secretKey: SolanaKey = SolanaKey(seed.copyOf(32) + publicBytes)

    fun toPublicKey(): SolanaKey = SolanaKey(publicBytes.copyOf())
}

fun solanaKeyPair(seed: ByteArray): SolanaKeyPair = SolanaKeyPair(seed)
