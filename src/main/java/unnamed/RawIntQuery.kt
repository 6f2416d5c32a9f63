/*
 * Returns the first row's first column as an Int, or null when there is no row or the value is
 * null. The statement is closed either way.
 */
package unnamed

class RawIntQuery(private val query: String) : (Database) -> Int? {

    override fun invoke(db: Database): Int? {
        val statement = db.prepare(query)
        try {
            if (statement.step() && !statement.isNull(0)) {
                return statement.getLong(0).toInt()
            }
            return null
        } finally {
            statement.close()
        }
    }
}
