/*
 * Inserts a batch of ResendSessionMessage rows on the given connection through the DAO's insert
 * adapter.
 */
package unnamed

suspend fun executeStatements(scope: SqlConnection, executor: ResendSessionMessageDaoImpl, statements: Array<ResendSessionMessage>) {
    ResendSessionMessageDaoImpl.getInsertAdapter(executor).insert(scope, statements)
}
