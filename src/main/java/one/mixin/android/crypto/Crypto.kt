package one.mixin.android.crypto

import blockchain.Blockchain
import unnamed.DerivationPaths
import unnamed.DerivedAddress
import unnamed.HdKeyPair
import unnamed.paddedBytes
import unnamed.toHex

/**
 * Key derivation for the UTXO chains the wallet derives from a seed: BIP-32 secp256k1 keys on the
 * chain's path (DerivationPaths), addresses from the blockchain binding.
 */
object Crypto {
    private const val BITCOIN = "c6d0c728-2624-429b-8e0d-d9d19b6592fa"
    private const val LITECOIN = "76c802a2-7c88-447f-a93e-c29c9e5dd9c8"
    private const val PEARL = "e1bf305c-0d49-397d-85bd-55b9eaadafba"

    private fun privateKeyAt(seed: ByteArray, path: String): ByteArray {
        var key = HdKeyPair.fromSeed(seed)
        for (part in path.split('/')) {
            if (part.isEmpty() || part == "m") continue
            val hardened = part.endsWith("'")
            val number = part.removeSuffix("'").toInt()
            key = HdKeyPair.derive(key, intArrayOf(if (hardened) number or Int.MIN_VALUE else number))
        }
        return paddedBytes(32, key.privateKey)
    }

    /** The native-SegWit key m/84'/0'/0'/0/index. */
    @JvmStatic
    fun deriveBitcoinPrivateKey(index: Int, seed: ByteArray): ByteArray =
        privateKeyAt(seed, DerivationPaths.NATIVE_SEGWIT(index))

    /** The Litecoin SegWit key m/84'/2'/0'/0/index. */
    @JvmStatic
    fun deriveLitecoinPrivateKey(index: Int, seed: ByteArray): ByteArray =
        privateKeyAt(seed, DerivationPaths.LITECOIN(index))

    /** The address of a 32-byte private key on the given chain. */
    @JvmStatic
    fun addressFromPrivateKey(chainId: String, privateKey: ByteArray): String = when (chainId) {
        BITCOIN -> Blockchain.generateBitcoinSegwitAddressFromPrivateKey(toHex(privateKey))
        LITECOIN -> Blockchain.generateLitecoinAddressFromPrivateKey(toHex(privateKey))
        PEARL -> Blockchain.generatePearlAddressFromPrivateKey(toHex(privateKey))
        else -> unsupportedChain(chainId)
    }

    /** Pearl: the taproot-path key m/86'/808276'/0'/0/index and its address. */
    @JvmStatic
    fun deriveFromSeed(index: Int, seed: ByteArray): DerivedAddress {
        val privateKey = privateKeyAt(seed, DerivationPaths.TAPROOT(index))
        return DerivedAddress(privateKey, addressFromPrivateKey(PEARL, privateKey))
    }

    @JvmStatic
    fun unsupportedChain(chainId: String): Nothing =
        throw IllegalArgumentException("Not supported chainId: $chainId")
}
