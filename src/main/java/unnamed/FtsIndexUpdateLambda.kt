/*
 * Coroutine body that runs two blocking Room transactions for the same query: first FtsSyncLambda
 * on the FTS source buffer, then DeleteMessageMetasLambda on the message DAO's source.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import one.mixin.android.fts.FtsDatabase

class FtsIndexUpdateLambda(
    val database: FtsDatabase,
    val query: String,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {
    private var label = 0

    override fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?> =
        FtsIndexUpdateLambda(database, query, completion)

    override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? =
        (create(p1, p2) as FtsIndexUpdateLambda).invokeSuspend(Unit)

    public override fun invokeSuspend(result: Any?): Any? {
        if (label != 0) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        CoroutineResults.throwOnFailure(result)
        val sourceBuffer = database.sourceBuffer()
        RoomCoroutines.runBlockingWithTransaction(
            sourceBuffer.source,
            false,
            true,
            FtsSyncLambda(query, null),
        )
        val messageDao = database.messageDao()
        // Runs only after the first transaction returns; an exception there skips this step and
        // propagates out of invokeSuspend.
        RoomCoroutines.runBlockingWithTransaction(
            messageDao.source,
            false,
            true,
            DeleteMessageMetasLambda(query, null),
        )
        return Unit
    }
}
