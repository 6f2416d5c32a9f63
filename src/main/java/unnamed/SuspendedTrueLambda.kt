/*
 * A two-argument suspend lambda whose invoke always returns true. It builds a fresh instance
 * through create, runs invokeSuspend on it and discards that result.
 */
package unnamed

import kotlin.jvm.functions.Function2

class SuspendedTrueLambda(
    arity: Int,
    completion: CoroutineContinuation2<*>?
) : SuspendLambda(arity, completion), Function2<Any?, Any?, Any?> {

    var label: Int = 0

    override fun create(value: Any?, completion: CoroutineContinuation2<*>): CoroutineContinuation2<Any?> {
        val continuation = SuspendedTrueLambda(2, completion)
        return continuation
    }

    override fun invoke(value: Any?, completion: Any?): Any? {
        (create(
            value as ApiResponse<*>,
            completion as CoroutineContinuation2<Any?>
        ) as SuspendedTrueLambda).invokeSuspend(Unit)

        return true
    }

    override fun invokeSuspend(p0: Any?): Any? {
        when (label) {
            0 -> {
                val result = p0

                // A failed result is rethrown here before true can be returned.
                CoroutineResults.throwOnFailure(result)
                return true
            }
            else -> {
                // Any nonzero label logs a warning and returns null instead of throwing.
                Logger3.warn("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
    }
}
