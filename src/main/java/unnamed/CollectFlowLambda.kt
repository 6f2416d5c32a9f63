/*
 * Suspend body that casts the repository's cache to ObservableCache and collects its observed flow
 * into a SourceCollector.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class CollectFlowLambda(
    private val source: TokenRepository,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (source.cacheHolder.cache as ObservableCache).observe()
            .collect(SourceCollector(19, source))
    }
}
