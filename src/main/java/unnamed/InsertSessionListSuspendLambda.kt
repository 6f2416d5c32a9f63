/*
 * A suspend block that inserts a list of sessions through the DAO's insert adapter, using the
 * database connection it receives as its first argument. invoke calls create, which builds a fresh
 * instance carrying the same dao and list and stores the connection, and then runs that instance.
 * invokeSuspend is a two-state machine: label 0 starts the insert, and label 1 resumes after the
 * insert has suspended.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

import one.mixin.android.crypto.db.SessionDao_Impl

@DebugMetadata(
    c = "one.mixin.android.crypto.db.SessionDao_Impl\$insertListSuspend\$2",
    f = "SessionDao_Impl.kt",
    l = 112,
    m = "invokeSuspend",
    v = 2
)
internal class InsertSessionListSuspendLambda(
    @JvmField val dao: SessionDao_Impl,
    @JvmField val sessions: List<Session>,
    completion: Continuation<*>?
) : SuspendLambda(2, completion), Function2<DatabaseConnection, Continuation<in Unit>, Any?> {
    @JvmField
    var connection: Any? = null

    @JvmField
    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<*> {
        val lambda = InsertSessionListSuspendLambda(dao, sessions, completion)
        lambda.connection = value
        return lambda
    }

    override fun invoke(p1: DatabaseConnection, p2: Continuation<in Unit>): Any? {
        return (create(p1, p2) as InsertSessionListSuspendLambda).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val connection = this.connection as DatabaseConnection?
        val suspended = COROUTINE_SUSPENDED
        val label = this.label
        if (label != 0) {
            if (label != 1) {
                // Any label other than 0 or 1 is reported through KLogger.illegalState, and the
                // method returns null instead of Unit.
                KLogger.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            CoroutineResults.throwOnFailure(result)
        } else {
            CoroutineResults.throwOnFailure(result)
            val adapter = SessionDao_Impl.getInsertAdapter(dao)
            // The field is cleared before the insert starts, so a suspended instance no longer
            // refers to the connection; the local copy still goes to insert.
            this.connection = null
            this.label = 1
            // If the adapter suspends, the label is already 1, so the next resume only checks the
            // result and then returns Unit.
            if (adapter.insert(connection, sessions) === suspended) {
                return suspended
            }
        }
        return Unit
    }
}
