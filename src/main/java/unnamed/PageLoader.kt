package unnamed

import androidx.paging.PagingSource
import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.util.performSuspending

/** Loads one page of a paged query by LIMIT/OFFSET, and counts its rows. */
object PageLoader {
    /** The rows of [source]. */
    suspend fun countRows(database: RoomDatabase, source: RoomRawQuery): Int =
        performSuspending(database, true, false) { connection ->
            val statement = connection.prepare("SELECT COUNT(*) FROM ( ${source.sql} )")
            try {
                source.getBindingFunction().invoke(statement)
                if (statement.step()) statement.getLong(0).toInt() else 0
            } finally {
                statement.close()
            }
        }

    /**
     * The page that [params] asks for out of [itemCount] rows: a refresh at or past the end loads
     * the last full page, a prepend stops at the first row; the keys are row offsets.
     */
    suspend fun loadPage(
        params: PagingSource.LoadParams<Int>,
        source: RoomRawQuery,
        itemCount: Int,
        convertRows: suspend (RoomRawQuery, Int) -> List<Any>,
    ): PagingSource.LoadResult<Int, Any> {
        val key = params.key ?: 0
        val limit = if (params is PagingSource.LoadParams.Prepend && key < params.loadSize) key else params.loadSize
        val offset = when (params) {
            is PagingSource.LoadParams.Prepend -> if (key < params.loadSize) 0 else key - params.loadSize
            is PagingSource.LoadParams.Append -> key
            is PagingSource.LoadParams.Refresh -> if (key >= itemCount) maxOf(0, itemCount - params.loadSize) else key
        }
        val pageQuery = RoomRawQuery("SELECT * FROM ( ${source.sql} ) LIMIT $limit OFFSET $offset") {
            source.getBindingFunction().invoke(it)
        }
        val rows = convertRows(pageQuery, itemCount)
        val next = offset + rows.size
        return PagingSource.LoadResult.Page(
            data = rows,
            prevKey = if (offset <= 0 || rows.isEmpty()) null else offset,
            nextKey = if (rows.isEmpty() || rows.size < limit || next >= itemCount) null else next,
            itemsBefore = offset,
            itemsAfter = maxOf(0, itemCount - next),
        )
    }
}
