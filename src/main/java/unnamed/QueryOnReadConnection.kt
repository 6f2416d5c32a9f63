package unnamed

/** Runs a [ReadQueryBlock] for [first] and [second] against the database of [dao]. */
internal suspend fun queryOnReadConnection(dao: QueryDaoImpl, first: String, second: String): Any? {
    val database = QueryDaoImpl.getDatabase(dao)
    // The flags are passed as true, then false. Keep that order.
    return runOnConnection(database, true, false, ReadQueryBlock(first, second, dao, null))
}
