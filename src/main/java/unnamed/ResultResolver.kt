/*
 * Loads paging results for a PagingFlow session. Construction launches ResolverTask in the
 * database's coroutine scope and registers a ResolverCallback for invalidation. resolve reads
 * pendingId before waiting on ready. If the id is still -1, it marks closed and loads through
 * SeedEntry. Otherwise fetch loads the page for that id, runs ResolverTask again, and returns
 * INVALID if the session was invalidated in the meantime.
 */
package unnamed

import androidx.paging.PagingSource
import androidx.room.RoomRawQuery
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ResultResolver(
    val values: Array<String>,
    val session: PagingFlow<*>,
    val handler: suspend (RoomRawQuery, Int) -> List<Any>,
) {
    val scope = session.database
    val source = session.query
    /**
     * A value of -1 means no id has been set; resolve treats it as the signal to take the
     * SeedEntry path instead of fetch.
     */
    val pendingId = AtomicInteger(-1)
    val closed = AtomicBoolean(false)
    val ready = CompletableDeferred<Unit>()
    val job = scope.getCoroutineScope().launch(block = ResolverTask(this, null, 0))

    init {
        session.addInvalidatedCallback(ResolverCallback(12, this))
    }

    suspend fun resolve(key: PagingSource.LoadParams<Int>): PagingSource.LoadResult<Int, Any> {
        return try {
            val v = pendingId.get()
            ready.await()
            if (v == -1) {
                closed.compareAndSet(false, true)
                return withContext(scope.getCoroutineScope().coroutineContext.minusKey(Job), SeedEntry(this, key, null, 14))
            }
            return fetch(key, v)
        } catch (ex: Exception) {
            PagingSource.LoadResult.Error(ex)
        }
    }

    suspend fun fetch(key: PagingSource.LoadParams<Int>, initId: Int): PagingSource.LoadResult<Int, Any> {
        val result = PageLoader.loadPage(key, source, initId, handler)
        val context = scope.getCoroutineScope().coroutineContext.minusKey(Job)
        withContext(context, ResolverTask(this, null, 1))
        return if (session.isInvalid()) INVALID else result
    }

    companion object {
        // Returned when the session was invalidated while a page was loading.
        @JvmField
        val INVALID = PagingSource.LoadResult.Invalid<Int, Any>()
    }

}
