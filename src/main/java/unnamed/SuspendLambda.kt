package unnamed

import java.io.Serializable
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

/**
 * Base of compiled suspend lambdas: a coroutine frame with an arity. create builds a fresh frame
 * for a call; resumeWith runs invokeSuspend with the raw result (the value, or a failure that
 * CoroutineResults.throwOnFailure rethrows) and hands each finished outcome on to the completion,
 * looping over completions that are frames of this kind too.
 */
abstract class SuspendLambda(
    override val arity: Int,
    val completion: Continuation<Any?>?,
) : Continuation<Any?>, FunctionBase<Any?>, Serializable {

    /** For frames built with a completion typed Continuation<*> (as the compiled lambdas' create gets it). */
    @Suppress("UNCHECKED_CAST")
    constructor(arity: Int, completion: Continuation<*>?, star: Boolean = true) : this(arity, completion as Continuation<Any?>?)

    private val _context: CoroutineContext? = completion?.context

    @Transient
    private var intercepted: Continuation<Any?>? = null

    override val context: CoroutineContext
        get() = _context!!

    /** The frame's body; it gets the raw result (see CoroutineResults). */
    protected abstract fun invokeSuspend(result: Any?): Any?

    open fun create(completion: Continuation<*>): Continuation<*> =
        throw UnsupportedOperationException("create(Continuation) has not been overridden")

    open fun create(value: Any?, completion: Continuation<*>): Continuation<*> =
        throw UnsupportedOperationException("create(Any?;Continuation) has not been overridden")

    /** This frame as its context's interceptor wraps it, computed once. */
    fun intercepted(): Continuation<Any?> =
        intercepted ?: ((context[ContinuationInterceptor]?.interceptContinuation(this) ?: this)
            .also { intercepted = it })

    protected open fun releaseIntercepted() {
        val cached = intercepted
        if (cached != null && cached !== this) {
            context[ContinuationInterceptor]!!.releaseInterceptedContinuation(cached)
        }
        intercepted = this
    }

    final override fun resumeWith(result: Result<Any?>) {
        var current = this
        var param: Any? = result.getOrElse { CoroutineResults.failure(it) }
        while (true) {
            val next = current.completion!!
            val outcome: Any? = try {
                val value = current.invokeSuspend(param)
                if (value === COROUTINE_SUSPENDED) return
                value
            } catch (exception: Throwable) {
                CoroutineResults.failure(exception)
            }
            current.releaseIntercepted()
            if (next is SuspendLambda) {
                current = next
                param = outcome
            } else {
                val exception = CoroutineResults.exceptionOrNull(outcome)
                next.resumeWith(if (exception != null) Result.failure(exception) else Result.success(outcome))
                return
            }
        }
    }

    override fun toString(): String =
        if (completion == null) Reflection.renderLambdaToString(this) else "Continuation at ${javaClass.name}"
}
