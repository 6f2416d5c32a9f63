/*
 * Reads the first entry's assetId on the caller's context, then loads that address on the IO
 * dispatcher; an empty list passes null.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun FetchBtcAddressCoroutine(target: BlockedUsersViewModel, addresses: ValueState<List<Currency2>>): Any? {
    val btcAssetId = addresses.value.firstOrNull()?.assetId
    return withContext(Dispatchers.IO) {
        target.loadAddress(assetId = btcAssetId)

    }
}
