/*
 * Holds SQL text with positional arguments, sets them by 1-based index, can derive a paged copy,
 * and turns the arguments into a program whose binder sets each one on a statement in array order.
 */
package unnamed
import androidx.sqlite.SQLiteStatement as SqliteStatement

class BoundSqlQuery
internal constructor(

  val sql: String,

  private val bindArgs: Array<Any?>
) {
  // `argIndex` is 1-based, so 0 or any index above `argCount` throws an array index exception.
  fun bindNull(argIndex: Int) {
    bindArgs[argIndex - 1] = null
  }

  fun bindLong(
    argIndex: Int,
    value: Long
  ) {
    bindArgs[argIndex - 1] = value
  }

  fun bindString(
    argIndex: Int,
    value: String
  ) {
    bindArgs[argIndex - 1] = value
  }

  val argCount: Int
    get() = bindArgs.size

  fun withLimitOffset(
    limit: Int,
    offset: Int
  ): BoundSqlQuery {

    // For example, with 3 arguments the copy has 5 slots: limit goes to slot 3 and offset to slot
    // 4, matching the two appended placeholders. This query stays unchanged.
    val copy = bindArgs.copyOf(bindArgs.size + 2)

    copy[bindArgs.size] = limit.toLong()
    copy[bindArgs.size + 1] = offset.toLong()

    return BoundSqlQuery("$sql LIMIT ? OFFSET ?", copy)
  }

  fun toSqlProgram():
    MessageDao2 =

    MessageDao2(sql) { statement: SqliteStatement ->
      // Bind indices are 1-based.
      var index = 0
      for (arg in bindArgs) {
        index++
        bindArgument(statement, index, arg)
      }
    }
}
