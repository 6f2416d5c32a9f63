/*
 * Builds four blocks over the same repository and hands them to CombineFlows.combine: the prepare
 * block, plus the blocks registered for success, failure and error. The token id, address and
 * symbol reach only the query block.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class ParallelLoadCoroutine(
    val repository: Repository,
    val tokenId: String,
    val address: String,
    val symbol: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val prepareBlock = PrepareBlock(repository)
        val queryBlock = QueryBlock(repository, tokenId, address, symbol)
        val updateBlock = UpdateBlock(repository)
        val refreshBlock = RefreshBlock(repository)

        CombineFlows.combine(
            prepareBlock,
            onSuccess = queryBlock,
            onFailure = updateBlock,
            onError = refreshBlock,
        )
    }
}
