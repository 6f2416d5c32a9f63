/*
 * Inserts one captured pending item through the owner's insert adapter, using the database
 * received as the block's receiver. create copies owner and request into a fresh instance and
 * stores the receiver; invoke starts it with a successful Unit result. label 0 performs the
 * insert, and label 1 handles the resume after a suspended insert.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class PagedFetchLambda(
    val owner: PositionDaoImpl,
    val request: PendingItem,
    completion: Continuation<*>?
) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<Any?, Continuation<*>, Any?> {
    private var label: Int = 0

    var receiver: Any? = null

    override fun invoke(obj: Any?, completion: Continuation<*>): Any? {
        return (create(obj, completion) as PagedFetchLambda)
            .invokeSuspend(Result.success(Unit))
    }

    override fun create(obj: Any?, completion: Continuation<*>): Continuation<Unit> {
        val lambda: PagedFetchLambda = PagedFetchLambda(owner, request, completion)
        lambda.receiver = obj
        return lambda
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val pe = COROUTINE_SUSPENDED
        val database: Database? = this.receiver as Database?

        if (label != 0) {
            if (label != 1) {
                Logger2.logError("call to 'resume' before 'invoke' with coroutine")
                return null
            } else {
                CoroutineResults.throwOnFailure(result)
                return Unit
            }
        } else {
            CoroutineResults.throwOnFailure(result)
            val local: InsertAdapter<PendingItem> = owner.getInsertAdapter()
            // receiver is dropped before the insert, so the suspended coroutine holds no database
            // reference.
            receiver = null
            label = 1
            // database!! throws when no receiver was supplied; a suspended insert passes
            // COROUTINE_SUSPENDED up and the later resume returns Unit.
            if (local.insert(database!!, this.request) === pe) {
                return pe
            }
            return Unit
        }
    }
}
