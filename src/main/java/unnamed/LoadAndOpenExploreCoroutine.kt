/*
 * Looks up the item's asset by id and, if one is found, passes its token id, its symbol (twice)
 * and its name to PerpsLauncher.show with the source "more_explore". Returns early when the item
 * has no asset id.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class LoadAndOpenExploreCoroutine(
    val item: SearchItem,
    val host: SearchFragmentHost
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val assetId = item.assetId() ?: return
        val asset = host.viewModel().repository.findById(assetId)
        if (asset != null) {
            PerpsLauncher.show(
                host.hostContext(),
                asset.tokenId(),
                asset.symbol(),
                asset.symbol(),
                asset.name(),
                "more_explore"
            )
        }
    }
}
