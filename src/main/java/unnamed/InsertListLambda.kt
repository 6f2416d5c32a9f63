/*
 * Prepares the statement text in table on the receiver connection, binds values in order as text
 * parameters starting at 1, steps once and returns the changed-row count from Room's
 * getTotalChangedRows.
 */
package unnamed

import androidx.room.util.getTotalChangedRows
import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function2

internal class InsertListLambda(
  private val table: String,
  private val values: List<String>,
  completion: Continuation<InsertListLambda>?
) : SuspendLambda(2, completion), Function2<SqlConnection, Continuation<Unit>?, Any?> {
  private var receiver: Any? = null
  override fun create(receiver: Any?, completion: Continuation<*>): Continuation<*> {
    val lambda = InsertListLambda(table, values, completion as Continuation<InsertListLambda>)
    lambda.receiver = receiver
    return lambda
  }

  override fun invoke(p1: SqlConnection, p2: Continuation<Unit>?): Any? = (create(p1, p2!!) as InsertListLambda).invokeSuspend(Unit)

  override fun invokeSuspend(result: Any?): Any? {
    val connection = receiver as SqlConnection
    val compiledStatement = connection.prepare(table)
    val changes = try {
      val iterator = values.iterator()
      // An empty list binds nothing, while ["a", "b"] binds "a" to 1 and "b" to 2.
      if (iterator.hasNext()) {
        var index = 1
        do {
          compiledStatement.bindText(index++, iterator.next())
        } while (iterator.hasNext())
      }
      compiledStatement.step()
      getTotalChangedRows(connection)
    } catch (t: Throwable) {
      compiledStatement.close()
      throw t
    }
    compiledStatement.close()
    return changes
  }
}
