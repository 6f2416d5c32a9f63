/*
 * Two pointer handlers for a TimeoutScope. One keeps a PriceTarget on an active change until none
 * remain, and the other reports one press's price and then consumes that press and its release.
 */
package unnamed

suspend fun TimeoutScope.syncPrices(f: PriceTarget) {
    val firstPrice = awaitFirstPress()
    f.selectedId = firstPrice.id
    f.selectedValue = firstPrice.price

    // Follow the tracked change, falling back to any other active one, until none is active.
    while (true) {
        val active = awaitEvent(EventPass.Main).changes.filter { it.active }
        val current = active.firstOrNull { it.id == f.selectedId } ?: active.firstOrNull()
        current?.apply {
            f.selectedId = id
            f.selectedValue = price
        }
        if (active.isEmpty()) {
            // This id is written only after the last active change has ended.
            f.selectedId = ChangeId(-1L)
            break
        }
    }
}

suspend fun TimeoutScope.tickPrice(function: (PriceValue) -> Unit) {
    val firstPrice = awaitPress()
    firstPrice.consume()
    function(firstPrice.price)
    val lastPrice = awaitRelease(EventPass.Main)
    // awaitRelease can return null, and then nothing is consumed.
    lastPrice?.consume()
}
