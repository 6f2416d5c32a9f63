package unnamed

// Runs the query as a read-only operation outside of a transaction.
suspend fun tokenRefreshCoroutine(dao: TokenDao, id: String, value: String): Any? =
    performQuery(dao.db, true, false, TokenQuery(id, value, dao, null))
