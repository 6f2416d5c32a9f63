/*
 * Runs one SQL statement on a RoomConnection: it prepares sql, binds argument as text at index 1,
 * steps it once and closes it. invoke builds a fresh copy that carries the connection and runs it
 * straight away. The body never suspends, so it completes in a single pass at label 0.
 */
package unnamed

class ExecuteStatementCoroutine(
    @JvmField val sql: String,
    @JvmField val argument: String,
    completion: Resumable<in ExecuteStatementCoroutine>?
) : SuspendingBlock(2, completion), Function2<Any?, Any?, Any?> {

    @JvmField
    var connection: Any? = null

    @JvmField
    internal var label = 0

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Resumable<*>): Resumable<*> {
        val coroutine = ExecuteStatementCoroutine(sql, argument, completion as Resumable<in ExecuteStatementCoroutine>)
        coroutine.connection = value
        return coroutine
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as RoomConnection, p2 as Resumable<*>) as ExecuteStatementCoroutine).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val connection = this.connection as RoomConnection
        if (label == 0) {
            CoroutineResults.throwOnFailure(result)
            val statement = connection.prepare(sql)
            try {
                statement.bindText(1, argument)
                statement.step()
            } finally {
                // close sits in finally, so the statement is released even when bindText or step
                // throws.
                statement.close()
            }
            return Unit
        }
        // A label other than 0 means a resume without a start, which is reported as an illegal
        // state.
        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
        return null
    }
}
