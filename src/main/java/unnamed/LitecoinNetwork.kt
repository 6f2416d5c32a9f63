/*
 * Singleton implementing Described with constant index 50, order 48, label and value strings.
 */
package unnamed

import org.bitcoinj.base.BitcoinNetwork as NetworkType

object LitecoinNetwork : Described {
    override fun getIndex() = 50
    private val networkType = NetworkType.MAINNET
    override fun getOrder() = 48
    override fun getLabel() = "org.litecoin.production"
    override fun getValue() = "ltc"
}
