/*
 * Resolves the given string through WalletConnectHolder and returns the result unchanged.
 */
package unnamed

import one.mixin.android.tip.wc.WalletConnectHolder

internal suspend fun tipWallet(value: String): Any? {
    return WalletConnectHolder.resolve(value)
}
