/*
 * Loads the key's entry from the price source; if it is missing, combines a string load with a
 * fallback load, otherwise pairs the entry with its chain asset, then its token, or returns null.
 */
package unnamed

import kotlin.Pair

suspend fun pageFetchCoroutine(
    cache: AppDependencies,
    key: String
): Pair<UserInfo2, ParcelPayload2>? {

    val entry = (cache.walletRepository.priceSource as PriceSource)
        .loadEntry(key)

    if (entry == null) {
        val flow = suspend { loadStringCoroutine(cache, key) }
        val res = suspend { loadFallbackCoroutine(cache) }
        return CombineFlows.combine<UserInfo2, ParcelPayload2>(flow, null, res)
    }

    val subString = cache.fetchChainAsset(entry.getAssetId())
    if (subString != null) {
        return Pair(entry, subString)
    }

    val lowercase = cache.fetchToken(entry.getAssetId())
    if (lowercase != null) {
        return Pair(entry, lowercase)
    }

    return null
}
