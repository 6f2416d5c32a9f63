package unnamed

// Runs the query as a read-only operation outside of a transaction.
suspend fun sendCoroutine(dao: MessageDao, id: String): Any? =
    performQuery(dao.db, true, false, MessageQuery(id, dao, null))
