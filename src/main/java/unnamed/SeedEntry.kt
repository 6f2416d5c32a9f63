package unnamed

import androidx.paging.PagingSource
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The first load of a paged source: counts the rows, keeps the count, then loads the asked page. */
class SeedEntry(
    private val resolver: ResultResolver,
    private val key: PagingSource.LoadParams<Int>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") id: Int,
) : suspend (CoroutineScope) -> PagingSource.LoadResult<Int, Any> {
    override suspend fun invoke(scope: CoroutineScope): PagingSource.LoadResult<Int, Any> {
        val count = PageLoader.countRows(resolver.session.database, resolver.source)
        resolver.pendingId.set(count)
        return PageLoader.loadPage(key, resolver.source, count, resolver.handler)
    }
}
