/*
 * Checks how ethereum: payment URIs are split up. PayParseStep.parseCommonURI yields the scheme,
 * an optional prefix, the target address, an optional numeric chain id after '@', the function
 * after '/' and the raw '&'-separated query pairs. Erc831UriParser yields the prefix before '-'
 * and the remaining payload.
 */
package one.mixin.android.pay

import java.math.BigInteger
import one.mixin.android.pay.erc831.Erc831UriParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import unnamed.EthereumURI

class PayUriTest {
    @Test
    fun ethereumPaymentUrisParseIntoTheirParts() {
        val transfer = PayParseStep.parseCommonURI(
            EthereumURI("ethereum:0xToken@137/transfer?address=0xReceiver&amount=1.5&uint256=1500000"),
        )
        assertTrue(transfer.valid)
        assertEquals("ethereum", transfer.scheme)
        assertNull(transfer.prefix)
        assertEquals("0xToken", transfer.address)
        assertEquals(BigInteger.valueOf(137), transfer.chainId)
        assertEquals("transfer", transfer.function)
        assertEquals(listOf("address=0xReceiver", "amount=1.5", "uint256=1500000"), transfer.query)

        val plain = PayParseStep.parseCommonURI(EthereumURI("ethereum:0xReceiver?amount=2"))
        assertEquals("0xReceiver", plain.address)
        assertNull(plain.chainId)
        assertEquals(listOf("amount=2"), plain.query)

        val erc831 = Erc831UriParser.parseUri(EthereumURI("ethereum:pay-0xabc@1"))
        assertEquals("pay", erc831.prefix)
        assertEquals("0xabc@1", erc831.payload)

        // A chain id after '@' that is not a number, such as "main", makes the result invalid; the
        // parse does not throw.
        assertFalse(PayParseStep.parseCommonURI(EthereumURI("ethereum:0xabc@main")).valid)
    }
}
