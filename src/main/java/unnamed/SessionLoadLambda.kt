package unnamed

/** Suspending call that runs [QueryBlock] for the two keys on the DAO's database. */
fun QueryDao.loadQuery(firstKey: String, secondKey: String): suspend () -> Any? = {
    runQuery(database, true, false, QueryBlock(firstKey, secondKey, null))
}
