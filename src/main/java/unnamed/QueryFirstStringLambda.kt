/*
 * Runs a SQL statement bound with three text arguments against the database given as receiver and
 * returns the first column of the first result row as a string, or null. It never suspends and
 * never changes label, so the whole query runs in the label 0 branch; any other label logs an
 * error and returns null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class QueryFirstStringLambda(
    val sql: String,
    val firstArg: String,
    val secondArg: String,
    val thirdArg: String,
    completion: Continuation<*>?
) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<Any?, Continuation<*>, Any?> {
    private var label: Int = 0

    var receiver: Any? = null

    override fun invoke(
        databaseManager: Any?,
        completion: Continuation<*>
    ): Any? {
        return (create(databaseManager, completion) as QueryFirstStringLambda)
            .invokeSuspend(Result.success(Unit))
    }

    override fun create(databaseManager: Any?, completion: Continuation<*>): Continuation<Unit> {
        val bi: QueryFirstStringLambda = QueryFirstStringLambda(
            sql,
            firstArg,
            secondArg,
            thirdArg,
            completion
        )
        bi.receiver = databaseManager
        return bi
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val pe = COROUTINE_SUSPENDED
        val database: Database? = this.receiver as Database?

        if (this.label != 0) {
            Logger2.logError("call to 'resume' before 'invoke' with coroutine")
            return null
        } else {
            CoroutineResults.throwOnFailure(result)
            // database!! throws when the block was started without a receiver.
            val compileStatement: BufferedStatementGroup = database!!.compileStatement(this.sql)

            var text: String?
            try {
                // Placeholders are numbered from 1: firstArg fills the first, secondArg the second
                // and thirdArg the third.
                compileStatement.bindText(1, this.firstArg)
                compileStatement.bindText(2, this.secondArg)
                compileStatement.bindText(3, this.thirdArg)
                val step = compileStatement.step()
                // A query with no row and a row whose first column is NULL both return null, so
                // callers cannot tell them apart.
                if (step) {
                    val isNull = compileStatement.isNull(0)
                    if (!isNull) {
                        text = compileStatement.getText(0)
                        return text
                    }
                }
                text = null
                return text
            } finally {
                compileStatement.close()
            }
        }
    }
}
