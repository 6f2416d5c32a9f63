/*
 * Executes the statement text held in key on the receiver connection with value bound as text
 * parameter 1. It steps once and closes the statement in finally, so a failed bind or step still
 * releases it, then finishes with Unit.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function2

internal class InsertPairLambda(
  private val key: String,
  private val value: String,
  completion: Continuation<InsertPairLambda>?
) : SuspendLambda(2, completion), Function2<SqlConnection, Continuation<Unit>?, Any?> {
  private var receiver: Any? = null
  override fun create(receiver: Any?, completion: Continuation<*>): Continuation<*> {
    val lambda = InsertPairLambda(key, value, completion as Continuation<InsertPairLambda>)
    lambda.receiver = receiver
    return lambda
  }

  override fun invoke(p1: SqlConnection, p2: Continuation<Unit>?): Any? = (create(p1, p2!!) as InsertPairLambda).invokeSuspend(Unit)

  override fun invokeSuspend(result: Any?): Any? {
    val compiledStatement = (receiver as SqlConnection).prepare(key)
    try {
      compiledStatement.bindText(1, value)
      compiledStatement.step()
    } finally {
      compiledStatement.close()
    }
    return Unit
  }
}
