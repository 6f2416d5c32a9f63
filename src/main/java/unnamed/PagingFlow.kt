package unnamed

import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery

/**
 * A paged query of a Room database (room-paging's limit/offset source): pages are read with
 * LIMIT/OFFSET over [query], counted first, and the source invalidates itself when one of the
 * observed tables changes. [ResultResolver] does the loading.
 */
abstract class PagingFlow<Value : Any>(
    val query: RoomRawQuery,
    val database: RoomDatabase,
    vararg tables: String,
) : PagingSource<Int, Value>() {
    @Suppress("UNCHECKED_CAST")
    private val resolver = ResultResolver(arrayOf(*tables), this) { limitOffsetQuery, itemCount -> convertRows(limitOffsetQuery, itemCount) }

    /** The row count of the first load; -1 before it. */
    val itemCount: Int
        get() = resolver.pendingId.get()

    override val jumpingSupported: Boolean
        get() = true

    @Suppress("UNCHECKED_CAST")
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Value> = resolver.resolve(params) as LoadResult<Int, Value>

    /** The page around the anchor, its first item half an initial load before it. */
    override fun getRefreshKey(state: PagingState<Int, Value>): Int? =
        state.anchorPosition?.let { maxOf(0, it - state.config.initialLoadSize / 2) }

    fun addInvalidatedCallback(callback: () -> Unit) = registerInvalidatedCallback(callback)

    fun isInvalid(): Boolean = invalid

    /** Reads the rows of one page's query. */
    protected abstract suspend fun convertRows(limitOffsetQuery: RoomRawQuery, itemCount: Int): List<Value>
}
