/*
 * Continuation for ImportCallbacks.load. On resumption it stores the result, sets label's sign bit
 * and calls load again, passing null and itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ResumableContinuation2 extends ContextualContinuation
{

	public Object result;

	int label;

	public final ImportCallbacks owner;

	public ResumableContinuation2(ImportCallbacks importCallbacks, Continuation coroutineContinuation2)
	{
		super(coroutineContinuation2);
		this.owner = importCallbacks;
	}

	@Override
	public final Object invokeSuspend(Object obj)
	{
		this.result = obj;

		// Sets only the sign bit and keeps the lower bits of label unchanged.
		this.label |= Integer.MIN_VALUE;

		ImportCallbacks instance = this.owner;

		return instance.load(null, this);
	}
}
