package one.mixin.android.crypto

import org.bitcoinj.crypto.MnemonicCode
import unnamed.AddressDerivation

/**
 * The private key of a mnemonic wallet on a chain: the BIP-39 seed of the words and passphrase,
 * then the chain's key at the index (AddressDerivation, which cross-checks the address).
 */
object CryptoUtil {
    @JvmStatic
    fun encryptText(mnemonic: String, index: Int, chainId: String, passphrase: String): ByteArray {
        val seed = MnemonicCode.toSeed(mnemonic.trim().split(Regex("\\s+")), passphrase)
        return requireNotNull(AddressDerivation.deriveAddress(index, seed, chainId)) {
            "No key derived for $chainId"
        }.privateKey
    }
}
