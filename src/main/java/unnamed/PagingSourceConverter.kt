package unnamed

import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery

/**
 * How the DAO implementations return a paged query (room-paging's PagingSource return type
 * converter): a [PagingFlow] over the tables, whose pages [executeAndConvert] reads.
 */
class PagingSourceConverter {
    companion object {
        @JvmStatic
        fun <Value : Any> convert(
            database: RoomDatabase,
            tableNames: Array<String>,
            query: RoomRawQuery,
            executeAndConvert: suspend (RoomRawQuery) -> List<Value>,
        ): PagingFlow<Value> =
            object : PagingFlow<Value>(query, database, *tableNames) {
                override suspend fun convertRows(limitOffsetQuery: RoomRawQuery, itemCount: Int): List<Value> =
                    executeAndConvert(limitOffsetQuery)
            }

        @JvmStatic
        fun <Value : Any> create(
            database: RoomDatabase,
            tableNames: Array<String>,
            query: RoomRawQuery,
            executeAndConvert: suspend (RoomRawQuery) -> List<Value>,
        ): PagingFlow<Value> = convert(database, tableNames, query, executeAndConvert)
    }
}
