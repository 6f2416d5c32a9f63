/*
 * Binds each argument as text from index 1, steps once, and returns column 0 as a Long, or 0 when
 * no row comes back.
 */
package unnamed

suspend fun Database.executeQuery(query: String, args: Collection<String>): Long {
    return prepare(query).use { stmt ->
        var index = 1
        for (arg in args) {
            stmt.bindText(index, arg)
            index++
        }
        if (stmt.step()) {
            stmt.getLong(0)
        } else {
            0L
        }
    }
}
