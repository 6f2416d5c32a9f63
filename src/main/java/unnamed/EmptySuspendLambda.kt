/*
 * A two-argument suspend lambda whose body does nothing. Invoking it builds a fresh instance bound
 * to the given continuation and returns Unit at once.
 */
package unnamed

public class EmptySuspendLambda(
    arity: Int,
    completion: CoroutineContinuation2<Any?>?
) : SuspendLambda(arity, completion), Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun create(
        paramOne: Any?,
        paramTwo: CoroutineContinuation2<*>
    ): CoroutineContinuation2<Any?> {
       return EmptySuspendLambda(2, paramTwo as CoroutineContinuation2<Any?>?)   
    }

    override fun invoke(paramOne: Any?, paramTwo: Any?): Any? { 
      // The first argument must be an ApiResponse or the cast throws. Beyond that cast it is
      // unused.
      val continuation = create(paramOne as ApiResponse<*>, paramTwo as CoroutineContinuation2<Any?>)
      return (continuation as EmptySuspendLambda).invokeSuspend(result = Unit)
    }  
    

    override fun invokeSuspend(result: Any?): Any? {
      return Unit
    } 
}
