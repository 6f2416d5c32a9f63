/*
 * Hands an ApiResponse to a ConversationViewModel from inside a suspend lambda. invoke makes a new
 * instance whose receiver is the response, and invokeSuspend passes it to handleReceiver and
 * finishes with Unit without suspending.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function2

internal class DispatchLambda(
  private val owner: ConversationViewModel,
  completion: Continuation<DispatchLambda>?
) : SuspendLambda(2, completion), Function2<ApiResponse, Continuation<Unit>?, Any?> {
  private var receiver: Any? = null
  override fun create(receiver: Any?, completion: Continuation<*>): Continuation<*> {
    val lambda = DispatchLambda(owner, completion as Continuation<DispatchLambda>)
    lambda.receiver = receiver
    return lambda
  }

  override fun invoke(p1: ApiResponse, p2: Continuation<Unit>?): Any? = (create(p1, p2!!) as DispatchLambda).invokeSuspend(Unit)

  override fun invokeSuspend(result: Any?): Any? {
    owner.handleReceiver(receiver as ApiResponse)
    return Unit
  }
}
