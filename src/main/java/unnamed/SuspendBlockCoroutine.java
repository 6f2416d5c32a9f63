/*
 * Runs a one-argument suspend block, passing this object as its continuation. The first resume
 * starts the block, the next resume returns the delivered result, and any later resume logs an
 * error and returns null.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.TypeIntrinsics;

import kotlin.jvm.functions.Function1;

public final class SuspendBlockCoroutine extends RestrictedCoroutineImpl {
	public final Function1 block;
	public byte  label;

	public SuspendBlockCoroutine(Continuation completion, Function1 block) {
		super(completion);
		this.block = block;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		switch (this.label){
			case 0:
				// label is advanced before invoking, so a resume after the block suspends takes
				// case 1.
				this.label = 1;
				ResultKt.throwOnFailure(result);
				Function1 block = this.block;
				TypeIntrinsics.beforeCheckcastToFunctionOfArity(block, 1);
				// If the block suspends, its suspension marker is returned and propagates out to
				// the caller.
				return block.invoke(this);

			case 1:
				this.label = 2;
				ResultKt.throwOnFailure(result);
				return result;

			default:
				Logger3.error( "This coroutine had already completed");
				return null;
		}
	}
}
