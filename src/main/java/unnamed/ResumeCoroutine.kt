/*
 * Runs owner.applySession(argument) as a two-step coroutine body. The first call moves label to 1
 * and returns the suspension marker if applySession suspends. The resume call only checks the
 * result for failure before finishing with Unit.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

import kotlinx.coroutines.CoroutineScope

class ResumeCoroutine(
    @JvmField val owner: AccountHolder,
    @JvmField val argument: Session,
    completion: Continuation<*>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    @JvmField
    var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<*> {
        return ResumeCoroutine(owner, argument, completion)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as CoroutineScope, p2 as Continuation<*>) as ResumeCoroutine).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        val label = this.label
        if (label != 0) {
            if (label != 1) {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            CoroutineResults.throwOnFailure(result)
        } else {
            CoroutineResults.throwOnFailure(result)
            // label is set before the call, so a later resume takes the label 1 branch instead of
            // starting applySession again.
            this.label = 1
            if (owner.applySession(argument, this) === suspended) {
                return suspended
            }
        }
        return Unit
    }
}
