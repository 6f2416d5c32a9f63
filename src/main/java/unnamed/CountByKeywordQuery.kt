/*
 * Runs sql with firstArg bound first and keyword bound three times, returning the first column, or
 * 0 when no row comes back.
 */
package unnamed

suspend fun CountByKeywordQuery(connection: Database, sql: String, firstArg: String, keyword: String): Int =
    connection.prepare(sql).use { it ->
        it.bindText(1, firstArg)
        it.bindText(2, keyword)
        it.bindText(3, keyword)
        it.bindText(4, keyword)
        if (it.step()) it.getLong(0).toInt() else 0
    }
