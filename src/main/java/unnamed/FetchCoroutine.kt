/*
 * Fetches the value for key through owner's remote endpoint and returns it. invoke creates a fresh
 * copy and runs it. If fetch suspends, the later resume at label 1 returns the delivered result;
 * if fetch returns directly, that value comes back at once.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class FetchCoroutine(
    @JvmField val owner: DataOwner,
    @JvmField val key: String,
    completion: Resumable<*>?
) : SuspendingBlock(1, completion), Function1<Any?, Any?> {

    @JvmField
    internal var label = 0

    override fun create(completion: Resumable<*>): Resumable<*> {
        return FetchCoroutine(owner, key, completion)
    }

    override fun invoke(p1: Any?): Any? {
        return (create(p1 as Resumable<*>) as FetchCoroutine).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        val label = this.label
        if (label != 0) {
            if (label == 1) {
                CoroutineResults.throwOnFailure(result)
                return result
            }
            Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        CoroutineResults.throwOnFailure(result)
        val service = owner.service
        // label must be set before fetch is called. A resume then lands in the label 1 branch
        // instead of starting the fetch again.
        this.label = 1
        val value = service.remote.endpoint.fetch(key, this)
        if (value === suspended) {
            return suspended
        }
        return value
    }
}
