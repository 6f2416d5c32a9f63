package one.mixin.android.crypto

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import unnamed.CryptoSessionJob

/** The Litecoin key of a mnemonic wallet at an index, as the Litecoin backfill asks it per account. */
class CryptoSessionJobTest {
    @Test
    fun derivesTheLitecoinKeyOfTheMnemonicAtTheIndex() {
        val mnemonic = List(11) { "abandon" }.joinToString(" ") + " about"
        val key = runBlocking { CryptoSessionJob(mnemonic).invoke(0) } as ByteArray
        assertEquals(
            "ltc1qjmxnz78nmc8nq77wuxh25n2es7rzm5c2rkk4wh",
            Crypto.addressFromPrivateKey("76c802a2-7c88-447f-a93e-c29c9e5dd9c8", key),
        )
    }
}
