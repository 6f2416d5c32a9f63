/*
 * Returns the first row's first column as a Long, or 0 if there are no rows.
 */
package unnamed

suspend fun Database.singleLongQueryOrZero(sql: String): Long =
        prepare(sql).use {
            if (it.step()) it.getLong(0) else 0L
        }
