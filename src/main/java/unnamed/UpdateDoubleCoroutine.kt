/*
 * Checks the response's action result, if present, with DebugFlags, then updates the fragment's
 * BTC balance when target is true, else its USD balance.
 */
package unnamed

suspend fun updateDoubleCoroutine(resp: ApiResponse, coin: NotificationsFragment, target: Boolean) = resp.getActionResult()?.let {
    DebugFlags.check(it)
    if (target) {
        val btcBalance = it.getBtcBalance()
        NotificationsFragment.CREATOR_HELPER
        coin.updateBtcBalance(btcBalance)
        return@let
    }
    val usdBalance = it.getUsdBalance()
    NotificationsFragment.CREATOR_HELPER
    coin.updateUsdBalance(usdBalance)
}
