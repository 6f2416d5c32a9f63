package unnamed

import java.math.BigInteger
import org.bitcoinj.crypto.ChildNumber
import org.bitcoinj.crypto.DeterministicKey
import org.bitcoinj.crypto.HDKeyDerivation

/**
 * A BIP-32 secp256k1 key pair. privateKey is the 32-byte scalar; publicKey is the uncompressed point
 * without its 0x04 prefix (x || y, 64 bytes), as AddressDerivation pads it to 128 hex digits for the
 * Ethereum address.
 */
class HdKeyPair private constructor(val key: DeterministicKey) {
    val privateKey: BigInteger
        get() = key.privKey

    val publicKey: BigInteger
        get() {
            val encoded = key.pubKeyPoint.getEncoded(false)
            return BigInteger(1, encoded.copyOfRange(1, encoded.size))
        }

    companion object {
        /** The master key of a BIP-39 seed (HMAC-SHA512 keyed "Bitcoin seed"). */
        @JvmStatic
        fun fromSeed(seed: ByteArray): HdKeyPair = HdKeyPair(HDKeyDerivation.createMasterPrivateKey(seed))

        /** Derives along path; an element with the top bit set (index or Int.MIN_VALUE) is hardened. */
        @JvmStatic
        fun derive(parent: HdKeyPair, path: IntArray): HdKeyPair {
            var key = parent.key
            for (i in path) {
                key = HDKeyDerivation.deriveChildKey(key, ChildNumber(i))
            }
            return HdKeyPair(key)
        }
    }
}
