/*
 * Suspends while FetchAssetsLambda runs on Dispatchers.IO with the fragment's repository, query
 * string, source id and the given list, then returns its result.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WithContextIoLambda(
    private val `$viewModel`: AssetListFragment,
    private val `$it`: List<*>
) : suspend () -> Any? {
    override suspend operator fun invoke(): Any? {
        return withContext(
            Dispatchers.IO,
            FetchAssetsLambda(
                `$viewModel`.repository(),
                `$viewModel`.query.value as String,
                `$viewModel`.sourceId(),
                `$it`
            )
        )
    }
}
