/*
 * Wraps a one-argument suspend block as a two-argument coroutine lambda that takes a
 * CoroutineScope, so the block can be started in a scope. Each invoke builds a fresh instance
 * bound to the given completion and runs invokeSuspend on it. The first run calls the block with
 * this instance as its continuation. Later resumes only rethrow a failed result. Mode 0 returns
 * Unit and drops the block's value, while mode 1 passes that value or the resumed result through.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope

public class DispatchCoroutine(
	val mode: Byte,
	completion: CoroutineContinuation2<Any?>?,
	val block: Function1<CoroutineContinuation2<Any?>, Any?>,
) : SuspendLambda(2, completion),
	Function2<CoroutineScope, CoroutineContinuation2<Any?>, Any?> {
	/**
	 * Set before the block runs, so any later resume of this instance takes the rethrow path
	 * instead of calling the block a second time.
	 */
	public var invoked: Boolean = false

	override fun create(
		value: Any?,
		completion: CoroutineContinuation2<*>,
	): CoroutineContinuation2<*> =
		when (mode) {
			// Any mode other than 0 is normalised to 1 in the copy.
			0.toByte() -> DispatchCoroutine(0.toByte(), completion as CoroutineContinuation2<Any?>, block)
			else -> DispatchCoroutine(1.toByte(), completion as CoroutineContinuation2<Any?>, block)
		}

	override fun invoke(
		scope: CoroutineScope,
		completion: CoroutineContinuation2<Any?>,
	): Any? = (create(scope, completion) as DispatchCoroutine).invokeSuspend(Unit)

	override fun invokeSuspend(result: Any?): Any? {
		var o = result
		val pe = COROUTINE_SUSPENDED
		val e = invoked

		if (mode == 0.toByte()) {
			if (e) {
				if (!e) {
					Logger3.illegalState("call to 'resume' before 'invoke' with coroutine")
					return null
				}
				CoroutineResults.throwOnFailure(o)
			} else {
				CoroutineResults.throwOnFailure(o)
				invoked = true
				// Returning the suspension marker here tells the caller to wait for a resume.
				if (block.invoke(this) == pe) {
					return pe
				}
			}
			return Unit
		} else {
			if (e) {
				if (e) {
					CoroutineResults.throwOnFailure(o)
				} else {
					Logger3.illegalState("call to 'resume' before 'invoke' with coroutine")
					o = null
				}
			} else {
				CoroutineResults.throwOnFailure(o)
				invoked = true
				// In mode 1 the block's value, including the suspension marker, is what this step
				// returns.
				o = block.invoke(this)
				if (o == pe) {
					o = pe
				}
			}
			return o
		}
	}
}
