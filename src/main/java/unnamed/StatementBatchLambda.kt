package unnamed

suspend fun executeStatements(scope: SqlConnection, executor: ResendSessionMessageDaoImpl, statements: Array<StatementItem>) {
    // Inserts every statement in the array through the executor's insert adapter on this
    // connection.
    executor.insertAdapter.insert(scope, statements)
}
