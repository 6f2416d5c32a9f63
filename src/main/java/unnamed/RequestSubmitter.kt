/*
 * Inserts an array of Market rows through the owner's insertion adapter, run as a suspend lambda
 * that receives an SqlConnection. create stores the connection in pending. invokeSuspend reads it
 * in state 0, starts the insert and moves to state 1. If the insert suspends, its resume arrives
 * in state 1, which only rethrows a failed result.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import unnamed.MarketDaoImpl as RequestOwner

import kotlin.Unit
import kotlin.jvm.functions.Function2

class RequestSubmitter(
	val owner: RequestOwner,
	val requests: Array<Market>,
	completion: CoroutineContinuation2<Any?>?
) : SuspendLambda(2, completion),
	Function2<SqlConnection, CoroutineContinuation2<Any?>, Any?> {
	private var label = 0
	var pending: Any? = null

	override fun create(
		value: Any?,
		completion: CoroutineContinuation2<*>,
	): CoroutineContinuation2<*> =
		RequestSubmitter(owner, requests, completion as CoroutineContinuation2<Any?>).apply { pending = value }

	override fun invoke(
		scope: SqlConnection,
		completion: CoroutineContinuation2<Any?>,
	): Any? = (create(scope, completion) as RequestSubmitter).invokeSuspend(Unit)

	override fun invokeSuspend(result: Any?): Any? {
		// Read before the state switch because state 0 clears pending, and a resume would
		// otherwise see null.
		val db = pending as SqlConnection?

		val pe = COROUTINE_SUSPENDED
		when (label) {
			0 -> {
				CoroutineResults.throwOnFailure(result)
				val j = owner.insertionAdapter()
				pending = null
				// Advanced before the insert call, so a resume after suspension lands in state 1
				// and does not insert again.
				label = 1
				return if (j.insert(db!!, requests) == pe) pe else Unit
			}
			1 -> {
				CoroutineResults.throwOnFailure(result)
				return Unit
			}
			else -> {
				Logger3.illegalState("call to 'resume' before 'invoke' with coroutine")
				return null
			}
		}
	}
}
