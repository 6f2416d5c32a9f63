/*
 * Runs as a two-argument suspend block that inserts the captured array of apps through the owner's
 * insert adapter, using the database passed in as receiver. invoke builds a fresh instance through
 * create, which stores that database, and starts it with a successful Unit result. invokeSuspend
 * has two states: label 0 performs the insert, and label 1 is the resume after the insert
 * suspended.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import one.mixin.android.vo.App

internal class ArrayEmitLambda(
    val owner: SessionFlow,
    val items: Array<App>,
    completion: Continuation<*>?
) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<Database, Continuation<*>, Any?> {
    private var label = 0
    var receiver: Any? = null

    override fun invoke(bigInt: Database, others: Continuation<*>): Any? {
        return (create(bigInt, others) as ArrayEmitLambda)
            .invokeSuspend(Result.success(Unit))
    }

    override fun create(bigInt: Any?, others: Continuation<*>): Continuation<Unit?> {
        val lambda = ArrayEmitLambda(owner, items, others)
        lambda.receiver = bigInt
        return lambda
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val bigInt: Database? = this.receiver as Database?
        val pe = COROUTINE_SUSPENDED
        if (label != 0) {
            if (label != 1) {
                Logger2.logError("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            CoroutineResults.throwOnFailure(result)
        } else {
            CoroutineResults.throwOnFailure(result)
            val local: InsertAdapter<App> = owner.getInsertAdapter()
            // receiver is cleared before the call, so the suspended state machine keeps no
            // database reference.
            receiver = null
            label = 1
            // A suspended insert returns COROUTINE_SUSPENDED; the later resume takes the label 1
            // branch and returns Unit.
            if (local.insertAll(bigInt!!, this.items) === pe) {
                return pe
            }
        }
        return Unit
    }
}
