package one.mixin.android.crypto

import org.bitcoinj.crypto.MnemonicCode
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
        assertEquals(64, solana.privateKey.size)
    }
}
