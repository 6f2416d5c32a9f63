/*
 * Forwards a raw data string to WalletConnectHolder.process and returns its result.
 */
package unnamed

import one.mixin.android.tip.wc.WalletConnectHolder

fun web3Rpc(data: String) = WalletConnectHolder.process(data)
