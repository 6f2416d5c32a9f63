/*
 * Wraps a call on an ApiResponse as a two-argument suspend lambda. create copies the response into
 * receiver on a new instance, and invokeSuspend calls execute on it and returns that value
 * directly, with no resume state.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function2

internal class CallSuspendLambda(
  arity: Int,
  completion: Continuation<CallSuspendLambda>?
) : SuspendLambda(arity, completion), Function2<ApiResponse, Continuation<Unit>?, Any?> {
  private var receiver: Any? = null
  override fun create(receiver: Any?, completion: Continuation<*>): Continuation<*> {
    val lambda = CallSuspendLambda(2, completion as Continuation<CallSuspendLambda>)
    lambda.receiver = receiver
    return lambda
  }

  override fun invoke(p1: ApiResponse, p2: Continuation<Unit>?): Any? = (create(p1, p2!!) as CallSuspendLambda).invokeSuspend(Unit)

  override fun invokeSuspend(result: Any?): Any? = (receiver as ApiResponse).execute()
}
