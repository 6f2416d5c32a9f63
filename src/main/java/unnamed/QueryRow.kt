package unnamed

/**
 * One row that Database.queryList reads: two text columns, a text column that may be null and two
 * integer columns, named by their position in the query.
 */
class QueryRow(
    val column0: String,
    val column1: String,
    val column2: String?,
    val column3: Int,
    val column4: Int,
)
