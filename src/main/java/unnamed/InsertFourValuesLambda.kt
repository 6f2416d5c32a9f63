/*
 * Runs one prepared statement on the SqlConnection passed as receiver, using table as the
 * statement text and binding first to fourth as text parameters 1 to 4. The statement is stepped
 * once and closed in finally, so it is closed even when a bind or step throws, and the result is
 * Unit.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function2

internal class InsertFourValuesLambda(
  private val table: String,
  private val first: String,
  private val second: String,
  private val third: String,
  private val fourth: String,
  completion: Continuation<InsertFourValuesLambda>?
) : SuspendLambda(2, completion), Function2<SqlConnection, Continuation<Unit>?, Any?> {
  private var receiver: Any? = null
  override fun create(receiver: Any?, completion: Continuation<*>): Continuation<*> {
    val lambda = InsertFourValuesLambda(table, first, second, third, fourth, completion as Continuation<InsertFourValuesLambda>)
    lambda.receiver = receiver
    return lambda
  }

  override fun invoke(p1: SqlConnection, p2: Continuation<Unit>?): Any? = (create(p1, p2!!) as InsertFourValuesLambda).invokeSuspend(Unit)

  override fun invokeSuspend(result: Any?): Any? {
    val compiledStatement = (receiver as SqlConnection).prepare(table)
    try {
      compiledStatement.bindText(1, first)
      compiledStatement.bindText(2, second)
      compiledStatement.bindText(3, third)
      compiledStatement.bindText(4, fourth)
      compiledStatement.step()
    } finally {
      compiledStatement.close()
    }
    return Unit
  }
}
