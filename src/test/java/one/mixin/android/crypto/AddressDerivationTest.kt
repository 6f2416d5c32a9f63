package one.mixin.android.crypto

import org.bitcoinj.base.Base58
import org.bitcoinj.crypto.MnemonicCode
import org.bouncycastle.crypto.params.Ed25519PrivateKeyParameters
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import unnamed.AddressDerivation

/** The wallet's own key derivation, cross-checked against the blockchain binding as the app does. */
class AddressDerivationTest {
    private val seed = MnemonicCode.toSeed(List(11) { "abandon" } + "about", "")

    @Test
    fun bitcoinAndSolanaAddressesAreDerivedFromTheSeed() {
        val bitcoin = AddressDerivation.deriveAddress(0, seed, "c6d0c728-2624-429b-8e0d-d9d19b6592fa")!!
        assertEquals("bc1qcr8te4kr609gcawutmrza0j4xv80jy8z306fyu", bitcoin.address)

        val solana = AddressDerivation.deriveAddress(1, seed, "64692c23-8971-4cf4-84a7-4dd1271dd887")!!
        // The 64-byte Solana key is the private seed and its Ed25519 public key, whose Base58 is the address.
        val publicKey = Ed25519PrivateKeyParameters(solana.privateKey, 0).generatePublicKey().encoded
        assertEquals(64, solana.privateKey.size)
        assertArrayEquals(publicKey, solana.privateKey.copyOfRange(32, 64))
        assertEquals(Base58.encode(publicKey), solana.address)
    }
}
